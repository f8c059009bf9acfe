/*
 * Runs one play of the dodging game as a state machine held in state. READY waits for a tap,
 * RUNNING steers and advances the road and the bomb waves, and PAUSED and GAME_OVER show buttons.
 * update first turns each touch release into a state change or a screen switch, then advances the
 * world only while RUNNING. present draws road, bombs and car before the overlay for the current
 * state. A hit records the score in Settings and saves it, and replay builds a fresh GameScreen
 * rather than resetting this one.
 */
package com.milerio.dodgeitcar;

import com.milerio.framework.Game;
import com.milerio.framework.Graphics;
import com.milerio.framework.Input;
import com.milerio.framework.Screen;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

public class GameScreen extends Screen
{
	//game states
	public static final int READY=0;
	public static final int RUNNING=1;
	public static final int PAUSED=2;
	public static final int GAME_OVER=3;

	// A car is in the player's row for 0.3 s, so waves 0.5 s apart never meet there, and each
	// wave leaves one lane free.
	public static final float WAVE_TIME=0.5f;

	//where things are drawn
	public static final int PAUSE_X=270;
	public static final int PAUSE_Y=10;
	public static final int SCORE_X=10;
	public static final int SCORE_Y=10;
	public static final int READY_X=60;
	public static final int READY_Y=150;
	public static final int TOUCH_SCREEN_X=40;
	public static final int TOUCH_SCREEN_Y=220;
	public static final int GAME_OVER_X=40;
	public static final int GAME_OVER_Y=100;
	public static final int FINAL_SCORE_X=140;
	public static final int FINAL_SCORE_Y=175;
	public static final int BUTTON_X=80;
	public static final int FIRST_BUTTON_Y=230;
	public static final int QUIT_Y=300;
	public static final int NUMBER_WIDTH=20;
	public static final int NUMBER_HEIGHT=32;

	int state=READY;
	Ninja ninja=new Ninja();
	List<Bomb> bombs=new ArrayList<Bomb>();
	/**
	 * Package-visible so tests can swap in a Random that fixes the free lane of every wave.
	 */
	Random random=new Random();
	int score=0;
	float waveTime=0;
	/**
	 * Total running time, which drives the road scroll in present; it stands still while paused or
	 * over.
	 */
	float roadTime=0;

	public GameScreen(Game game)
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
			// Only releases act, so a tap is never handled a second time through its down event.
			if(event.type!=Input.TouchEvent.TOUCH_UP)
			{
				continue;
			}
			if(state==READY)
			{
				state=RUNNING;
			}
			else if(state==RUNNING)
			{
				if(MainMenuScreen.inBounds(event, Assets.button_pause, PAUSE_X, PAUSE_Y))
				{
					state=PAUSED;
				}
				else if(event.x<160)
				{
					ninja.turnLeft();
				}
				else
				{
					ninja.turnRight();
				}
			}
			else if(state==PAUSED && MainMenuScreen.inBounds(event, Assets.pause, BUTTON_X, FIRST_BUTTON_Y))
			{
				state=RUNNING;
			}
			else if(state==GAME_OVER && MainMenuScreen.inBounds(event, Assets.button_replay, BUTTON_X, FIRST_BUTTON_Y))
			{
				game.setScreen(new GameScreen(game));
				return;
			}
			else if(MainMenuScreen.inBounds(event, Assets.pause2, BUTTON_X, QUIT_Y))
			{
				// Reached from PAUSED or GAME_OVER only when the first button was missed, since
				// READY and RUNNING take earlier branches.
				game.setScreen(new MainMenuScreen(game));
				return;
			}
		}

		if(state==RUNNING)
		{
			updateRunning(deltaTime);
		}
	}

	void updateRunning(float deltaTime)
	{
		roadTime=roadTime+deltaTime;
		ninja.update(deltaTime);

		waveTime=waveTime+deltaTime;
		// An if, not a loop, so a frame starts at most one wave: waveTime 0.48 plus 0.04 gives
		// 0.52, one wave, and 0.02 carried to the next.
		if(waveTime>=WAVE_TIME)
		{
			waveTime=waveTime-WAVE_TIME;
			// Lanes other than freeLane each get a bomb on a coin flip, and freeLane never gets
			// one.
			int freeLane=random.nextInt(3);
			for(int lane=Bomb.LEFT_LANE; lane<=Bomb.RIGHT_LANE; lane++)
			{
				if(lane!=freeLane && random.nextBoolean())
				{
					bombs.add(new Bomb(lane));
				}
			}
		}

		// Walks backwards so removing index i does not shift the bombs still to visit.
		for(int i=bombs.size()-1; i>=0; i--)
		{
			Bomb bomb=bombs.get(i);
			bomb.update(deltaTime);
			if(bomb.isOffScreen)
			{
				bombs.remove(i);
				score++;
			}
			else if(bomb.currentLane==ninja.getLane() && bomb.isCollisionBoundary)
			{
				state=GAME_OVER;
				if(Settings.soundEnabled)
				{
					Assets.bitten.play(1);
				}
				Settings.addScore(score);
				Settings.save(game.getFileIO());
				// Stops at the first hit, leaving later bombs unmoved this frame.
				return;
			}
		}
	}

	@Override
	public void present(float deltaTime)
	{
		// In the road call below, y climbs from -480 to 0 once per HelpScreen.CAR_SPEED seconds
		// and then jumps back, for example -240 halfway through; the 320x960 source is drawn
		// scaled to 336x1008.
		Graphics g=game.getGraphics();

		// The road scrolls down as on HelpScreen.
		g.drawPixmap(Assets.road, 0, (int)(-480+480*(roadTime%HelpScreen.CAR_SPEED)/HelpScreen.CAR_SPEED),
				0,0,320,960,1.05,1.05);
		for(Bomb bomb : bombs)
		{
			bomb.draw(g);
		}
		ninja.draw(g);

		if(state==READY)
		{
			g.drawPixmap(Assets.ready, READY_X, READY_Y);
			g.drawPixmap(Assets.ready2, TOUCH_SCREEN_X, TOUCH_SCREEN_Y);
		}
		else if(state==RUNNING)
		{
			g.drawPixmap(Assets.button_pause, PAUSE_X, PAUSE_Y);
			drawText(g, Integer.toString(score), SCORE_X, SCORE_Y);
		}
		else if(state==PAUSED)
		{
			g.drawPixmap(Assets.pause, BUTTON_X, FIRST_BUTTON_Y);
			g.drawPixmap(Assets.pause2, BUTTON_X, QUIT_Y);
		}
		else
		{
			g.drawPixmap(Assets.gameOver, GAME_OVER_X, GAME_OVER_Y);
			drawText(g, Integer.toString(score), FINAL_SCORE_X, FINAL_SCORE_Y);
			g.drawPixmap(Assets.button_replay, BUTTON_X, FIRST_BUTTON_Y);
			g.drawPixmap(Assets.pause2, BUTTON_X, QUIT_Y);
		}
	}

	/**
	 * Draws digits and dots from Assets.numbers, which holds 0 to 9 and then '.' in equal cells.
	 */
	public static void drawText(Graphics g, String text, int x, int y)
	{
		for(int i=0; i<text.length(); i++)
		{
			char character=text.charAt(i);
			// '.' is cell 10 and each digit its own value, so "12." draws source x 20, 40 and 200
			// at x, x+20 and x+40; other characters have no cell.
			int cell=character=='.' ? 10 : character-'0';
			g.drawPixmap(Assets.numbers, x+i*NUMBER_WIDTH, y, cell*NUMBER_WIDTH, 0, NUMBER_WIDTH, NUMBER_HEIGHT, 1, 1);
		}
	}

	@Override
	public void pause()
	{
		// Called when the activity pauses, so a run comes back frozen behind the pause buttons
		// instead of moving on.
		if(state==RUNNING)
		{
			state=PAUSED;
		}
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
