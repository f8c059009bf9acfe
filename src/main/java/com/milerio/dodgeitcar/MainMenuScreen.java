/*
 * Shows the title menu and routes taps. Play, help and leaderboard each open their screen through
 * open, which clicks when sound is on, and the sound item flips Settings.soundEnabled. inBounds,
 * open and playMusicAsSet are static helpers that the game and highscore screens also call.
 */
package com.milerio.dodgeitcar;

import com.milerio.framework.Game;
import com.milerio.framework.Graphics;
import com.milerio.framework.Input;
import com.milerio.framework.Pixmap;
import com.milerio.framework.Screen;

import java.util.List;

public class MainMenuScreen extends Screen
{
	//where the logo and the menu items are drawn
	public static final int LOGO_X=20;
	public static final int LOGO_Y=40;
	public static final int ITEM_X=60;
	public static final int PLAY_Y=160;
	public static final int HOW_TO_PLAY_Y=230;
	public static final int LEADERBOARD_Y=300;
	public static final int SOUND_Y=390;

	public MainMenuScreen(Game game)
	{
		super(game);
	}

	@Override
	public void update(float deltaTime)
	{
		List<Input.TouchEvent> touchEvents= game.getInput().getTouchEvents();
		//drain pending key events
		game.getInput().getKeyEvents();

		for(Input.TouchEvent event : touchEvents)
		{
			if(event.type!=Input.TouchEvent.TOUCH_UP)
			{
				continue;
			}

			// The first item hit opens its screen and returns, so later events in the batch are
			// not applied to a screen that is gone.
			if(inBounds(event, Assets.mainMenu, ITEM_X, PLAY_Y))
			{
				open(game, new GameScreen(game));
				return;
			}
			if(inBounds(event, Assets.mainMenu2, ITEM_X, HOW_TO_PLAY_Y))
			{
				open(game, new HelpScreen(game));
				return;
			}
			if(inBounds(event, Assets.leaderBoard, ITEM_X, LEADERBOARD_Y))
			{
				open(game, new HighscoreScreen(game));
				return;
			}
			// The sound toggle does not return, so further releases in the same batch are still
			// handled here.
			if(inBounds(event, soundItem(), ITEM_X, SOUND_Y))
			{
				Settings.soundEnabled=!Settings.soundEnabled;
				// resume applies the new setting to the music at once, and save keeps it for the
				// next start.
				resume();
				Settings.save(game.getFileIO());
			}
		}
	}

	/**
	 * Used both to draw the item and to hit-test it, so the touch area matches the pixmap shown.
	 */
	Pixmap soundItem()
	{
		return Settings.soundEnabled ? Assets.settings_soundOn : Assets.settings_soundOff;
	}

	@Override
	public void present(float deltaTime)
	{
		Graphics g=game.getGraphics();

		g.drawPixmap(Assets.background, 0, 0);
		g.drawPixmap(Assets.logo, LOGO_X, LOGO_Y);
		g.drawPixmap(Assets.mainMenu, ITEM_X, PLAY_Y);
		g.drawPixmap(Assets.mainMenu2, ITEM_X, HOW_TO_PLAY_Y);
		g.drawPixmap(Assets.leaderBoard, ITEM_X, LEADERBOARD_Y);
		g.drawPixmap(soundItem(), ITEM_X, SOUND_Y);
	}

	// Whether the touch falls inside the pixmap drawn at x, y.
	public static boolean inBounds(Input.TouchEvent event, Pixmap pixmap, int x, int y)
	{
		// Half-open ranges: a 200x50 pixmap at 60, 160 covers x 60 to 259 and y 160 to 209.
		return event.x>=x && event.x<x+pixmap.getWidth() && event.y>=y && event.y<y+pixmap.getHeight();
	}

	// Switches screen with a click when sound is on.
	public static void open(Game game, Screen screen)
	{
		game.setScreen(screen);
		if(Settings.soundEnabled)
		{
			Assets.click.play(1);
		}
	}

	// Brings the music in line with the setting.
	public static void playMusicAsSet()
	{
		if(Settings.soundEnabled)
		{
			Assets.loopInGame.play();
		}
		else
		{
			Assets.loopInGame.pause();
		}
	}

	@Override
	public void pause()
	{

	}

	@Override
	public void resume()
	{
		playMusicAsSet();
	}

	@Override
	public void dispose()
	{

	}
}
