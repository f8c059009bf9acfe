/*
 * Lists the five best scores from Settings.highscores as ranked rows of digit cells drawn with
 * GameScreen.drawText, over the shared background. A release on the back button returns to the
 * main menu with a click, and resuming brings the music in line with the sound setting.
 */
package com.milerio.dodgeitcar;

import com.milerio.framework.Game;
import com.milerio.framework.Graphics;
import com.milerio.framework.Input;
import com.milerio.framework.Screen;

import java.util.List;

/**
 * The five best scores, ranked 1 to 5.
 */
public class HighscoreScreen extends Screen
{
	public static final int TITLE_X=60;
	public static final int TITLE_Y=40;
	public static final int RANK_X=70;
	public static final int SCORE_X=140;
	public static final int FIRST_ROW_Y=130;
	public static final int ROW_HEIGHT=50;
	public static final int BACK_X=40;
	public static final int BACK_Y=410;

	public HighscoreScreen(Game game)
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
			// Any other touch, or a release outside the back button, is dropped.
			if(event.type==Input.TouchEvent.TOUCH_UP
					&& MainMenuScreen.inBounds(event, Assets.leaderBoardBackToMainMenu, BACK_X, BACK_Y))
			{
				MainMenuScreen.open(game, new MainMenuScreen(game));
				return;
			}
		}
	}

	@Override
	public void present(float deltaTime)
	{
		Graphics g=game.getGraphics();

		g.drawPixmap(Assets.background, 0, 0);
		g.drawPixmap(Assets.leaderBoard, TITLE_X, TITLE_Y);
		// Rows sit 50 apart from y 130, so the fifth is at 330; rank 3 is drawn as cells 3 and
		// '.', and Settings.highscores needs at least five entries.
		for(int i=0; i<5; i++)
		{
			GameScreen.drawText(g, (i+1)+".", RANK_X, FIRST_ROW_Y+i*ROW_HEIGHT);
			GameScreen.drawText(g, Integer.toString(Settings.highscores[i]), SCORE_X, FIRST_ROW_Y+i*ROW_HEIGHT);
		}
		g.drawPixmap(Assets.leaderBoardBackToMainMenu, BACK_X, BACK_Y);
	}

	@Override
	public void pause()
	{

	}

	@Override
	public void resume()
	{
		MainMenuScreen.playMusicAsSet();
	}

	@Override
	public void dispose()
	{

	}
}
