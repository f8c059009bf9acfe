/*
 * Drives DodgeItCarGame under Robolectric from a script in the taps system property, sending each
 * tap to the render view as a touch pair. After every tap and at the end, show pauses the render
 * loop, saves the frame buffer as a numbered PNG and prints the current screen and music state.
 */
package com.milerio.dodgeitcar;

import android.graphics.Bitmap;
import android.view.MotionEvent;
import android.view.ViewGroup;

import java.io.FileOutputStream;
import java.io.IOException;

import com.milerio.framework.impl.AndroidFastRenderView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowMediaPlayer;

/**
 * Not a test: starts the game with Robolectric standing in for the device, as the README tells.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartGame
{
	DodgeItCarGame game;
	AndroidFastRenderView view;
	int shots=0;

	@Test
	public void start() throws Exception
	{
		// The host's media set-up, so that MediaPlayer accepts the assets.
		ShadowMediaPlayer.setMediaInfoProvider(dataSource -> new ShadowMediaPlayer.MediaInfo(200, 0));
		ActivityController<DodgeItCarGame> controller=Robolectric.buildActivity(DodgeItCarGame.class).setup();
		game=controller.get();
		view=(AndroidFastRenderView)((ViewGroup)game.findViewById(android.R.id.content)).getChildAt(0);
		Thread.sleep(500);
		// Tokens are split on whitespace; an unset property yields one empty token, which is
		// skipped below.
		for(String step : System.getProperty("taps", "").trim().split("\\s+"))
		{
			if(step.isEmpty())
			{
				continue;
			}
			// A token without a comma is a delay in seconds, so 1.5 waits 1500 ms.
			if(!step.contains(","))
			{
				Thread.sleep((long)(Float.parseFloat(step)*1000));
				continue;
			}
			String[] xy=step.split(",");
			// Taps are given in a 320 by 480 frame and scaled to the view: 160,240 on a 640 by 960
			// view lands at 320,480.
			float x=Float.parseFloat(xy[0])*view.getWidth()/320;
			float y=Float.parseFloat(xy[1])*view.getHeight()/480;
			view.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, x, y, 0));
			view.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, x, y, 0));
			Thread.sleep(300);
			show("tap "+step);
		}
		show("end");
		controller.pause();
	}

	void show(String step) throws IOException
	{
		// Counts up from 1, so each picture gets its own file; the target folder must already
		// exist.
		String file="target/screen-"+(++shots)+".png";
		// The loop stops after a whole frame, so the picture is never half drawn.
		view.pause();
		try(FileOutputStream out=new FileOutputStream(file))
		{
			game.getFrameBuffer().copy(Bitmap.Config.ARGB_8888, false).compress(Bitmap.CompressFormat.PNG, 100, out);
		}
		System.out.println(step+": "+game.getCurrentScreen().getClass().getSimpleName()+", music "
				+(Assets.loopInGame.isPlaying() ? "playing" : "off")+", "+file);
		view.resume();
	}
}
