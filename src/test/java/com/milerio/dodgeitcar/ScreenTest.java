/*
 * Gives each screen test a freshly launched game and helpers for stepping frames and tapping in
 * frame-buffer coordinates. Other helpers check the frame buffer's pixels against pixmaps and
 * digit cells. lanesBut and playGame script the bomb waves, so runs end in known ways.
 */
package com.milerio.dodgeitcar;

import static org.junit.Assert.assertEquals;

import android.graphics.Bitmap;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import com.milerio.framework.Pixmap;
import com.milerio.framework.impl.AndroidPixmap;

import java.util.Random;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowMediaPlayer;

/**
 * Launches DodgeItCarGame without its render loop and steps the frames as the loop would.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public abstract class ScreenTest
{
	DodgeItCarGame game;

	@Before
	public void launch()
	{
		game=createGame();
	}

	static DodgeItCarGame createGame()
	{
		// Every data source reports a 200 ms track with no preparation delay, so the game's music
		// can be prepared.
		ShadowMediaPlayer.setMediaInfoProvider(dataSource -> new ShadowMediaPlayer.MediaInfo(200, 0));
		DodgeItCarGame game=Robolectric.buildActivity(DodgeItCarGame.class).create().start().postCreate(null).visible().get();
		// LoadingScreen's one frame
		game.getCurrentScreen().update(0);
		return game;
	}

	void frames(float seconds)
	{
		// Steps of 0.02 s run until seconds is reached, so frames(0.02f) runs exactly one and
		// frames(3) about 150.
		for(float time=0; time<seconds; time+=0.02f)
		{
			game.getCurrentScreen().update(0.02f);
			game.getCurrentScreen().present(0.02f);
		}
	}

	void tap(int x, int y)
	{
		View view=((ViewGroup)game.findViewById(android.R.id.content)).getChildAt(0);
		// The inverse of AndroidInput's scaling: on a 640-wide view, x 160 becomes 320 and maps
		// back to 160.
		float viewX=x*view.getWidth()/320f;
		float viewY=y*view.getHeight()/480f;
		view.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, viewX, viewY, 0));
		view.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, viewX, viewY, 0));
		// One frame lets the screen take the press and release and redraw.
		frames(0.02f);
	}

	/**
	 * Whether the frame buffer shows the pixmap's columns from srcX, width wide, at x, y.
	 */
	boolean shows(Pixmap pixmap, int srcX, int width, int x, int y)
	{
		Bitmap source=((AndroidPixmap)pixmap).bitmap;
		for(int i=0; i<width; i++)
		{
			for(int j=0; j<source.getHeight(); j++)
			{
				int expected=source.getPixel(srcX+i, j);
				int actual=game.getFrameBuffer().getPixel(x+i, y+j);
				for(int shift=0; shift<24; shift+=8)
				{
					// Compares blue, green and red, ignoring alpha, with a tolerance of 8 for what
					// the RGB565 frame buffer loses.
					if(Math.abs((expected>>shift&255)-(actual>>shift&255))>8)
					{
						return false;
					}
				}
			}
		}
		return true;
	}

	boolean shows(Pixmap pixmap, int x, int y)
	{
		return shows(pixmap, 0, pixmap.getWidth(), x, y);
	}

	boolean showsText(String text, int x, int y)
	{
		for(int i=0; i<text.length(); i++)
		{
			// Same cell mapping as GameScreen.drawText.
			int cell=text.charAt(i)=='.' ? 10 : text.charAt(i)-'0';
			if(!shows(Assets.numbers, cell*GameScreen.NUMBER_WIDTH, GameScreen.NUMBER_WIDTH, x+i*GameScreen.NUMBER_WIDTH, y))
			{
				return false;
			}
		}
		return true;
	}

	/**
	 * Every wave leaves freeLane free and fills both other lanes.
	 */
	static Random lanesBut(int freeLane)
	{
		return new Random()
		{
			@Override
			public int nextInt(int bound)
			{
				return freeLane;
			}

			@Override
			public boolean nextBoolean()
			{
				return true;
			}
		};
	}

	/**
	 * From the menu, a run that dodges the cars for safeSeconds and is then hit.
	 */
	GameScreen playGame(float safeSeconds)
	{
		tap(MainMenuScreen.ITEM_X+10, MainMenuScreen.PLAY_Y+10);
		GameScreen screen=(GameScreen)game.getCurrentScreen();
		tap(160, 240);
		screen.random=lanesBut(Bomb.MID_LANE);
		frames(safeSeconds);
		// Only the right lane stays free, so the left and middle lanes fill; the assert needs this
		// to end the run within 2 s.
		screen.random=lanesBut(Bomb.RIGHT_LANE);
		frames(2);
		assertEquals(GameScreen.GAME_OVER, screen.state);
		return screen;
	}
}
