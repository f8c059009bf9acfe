/*
 * Launches the game once with sound stored as on and once as off, waits for its render thread to
 * reach the menu, and checks that the in-game track plays only while resumed and only when sound
 * is on.
 */
package com.milerio.dodgeitcar;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.content.Context;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowMediaPlayer;

/**
 * Starts DodgeItCarGame as Robolectric launches it, with its own render loop running.
 */
@RunWith(RobolectricTestRunner.class)
public class StartTest
{
	@Test
	public void loadsEveryAssetAndPlaysTheTrackAsSetWhileResumed() throws InterruptedException
	{
		ShadowMediaPlayer.setMediaInfoProvider(dataSource -> new ShadowMediaPlayer.MediaInfo(200, 0));
		for(boolean soundOn : new boolean[]{true, false})
		{
			// Written before setup, so the value is stored before the activity is created.
			RuntimeEnvironment.getApplication().getSharedPreferences(DodgeItCarGame.sPrefNameForApp, Context.MODE_PRIVATE)
					.edit().putBoolean(Settings.sSoundOn, soundOn).commit();
			ActivityController<DodgeItCarGame> controller=Robolectric.buildActivity(DodgeItCarGame.class).setup();
			// Polls up to 100 times at 50 ms, about five seconds, before the assertion below.
			for(int i=0; i<100 && !(controller.get().getCurrentScreen() instanceof MainMenuScreen); i++)
			{
				Thread.sleep(50);
			}
			// The render loop only reaches the menu once LoadingScreen has loaded every asset.
			assertEquals(MainMenuScreen.class, controller.get().getCurrentScreen().getClass());
			assertEquals(soundOn, Assets.loopInGame.isPlaying());
			controller.pause();
			assertFalse(Assets.loopInGame.isPlaying());
			controller.resume();
			assertEquals(soundOn, Assets.loopInGame.isPlaying());
			// Leaves the track stopped before the next pass starts a new activity.
			controller.pause();
		}
	}
}
