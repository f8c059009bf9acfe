/*
 * Checks the menu from a fresh launch. Every item is drawn, each one opens its screen, taps beside
 * the items do nothing, and the sound setting survives a new activity.
 */
package com.milerio.dodgeitcar;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class MainMenuScreenTest extends ScreenTest
{
	@Test
	public void showsEveryItem()
	{
		frames(0.02f);
		assertTrue(shows(Assets.logo, MainMenuScreen.LOGO_X, MainMenuScreen.LOGO_Y));
		assertTrue(shows(Assets.mainMenu, MainMenuScreen.ITEM_X, MainMenuScreen.PLAY_Y));
		assertTrue(shows(Assets.mainMenu2, MainMenuScreen.ITEM_X, MainMenuScreen.HOW_TO_PLAY_Y));
		assertTrue(shows(Assets.leaderBoard, MainMenuScreen.ITEM_X, MainMenuScreen.LEADERBOARD_Y));
		// The test expects sound to be on at launch.
		assertTrue(shows(Assets.settings_soundOn, MainMenuScreen.ITEM_X, MainMenuScreen.SOUND_Y));
	}

	@Test
	public void eachItemOpensItsScreenAndHelpComesBackOnlyBelow360()
	{
		tap(MainMenuScreen.ITEM_X+10, MainMenuScreen.HOW_TO_PLAY_Y+10);
		// The test expects HelpScreen to stay on a tap at y 350 and to go back on one at 370.
		tap(160, 350);
		assertEquals(HelpScreen.class, game.getCurrentScreen().getClass());
		tap(160, 370);
		assertEquals(MainMenuScreen.class, game.getCurrentScreen().getClass());
		// A tap 190 right and 40 down from the item's corner must still hit it.
		tap(MainMenuScreen.ITEM_X+190, MainMenuScreen.LEADERBOARD_Y+40);
		assertEquals(HighscoreScreen.class, game.getCurrentScreen().getClass());
		game.setScreen(new MainMenuScreen(game));
		tap(MainMenuScreen.ITEM_X+10, MainMenuScreen.PLAY_Y+10);
		assertEquals(GameScreen.class, game.getCurrentScreen().getClass());
	}

	@Test
	public void tapOutsideEveryItemDoesNothing()
	{
		// x 55, y 155 and y 450 are all expected to miss every item.
		tap(MainMenuScreen.ITEM_X-5, MainMenuScreen.PLAY_Y+10);
		tap(160, MainMenuScreen.PLAY_Y-5);
		tap(160, MainMenuScreen.SOUND_Y+60);
		assertEquals(MainMenuScreen.class, game.getCurrentScreen().getClass());
		assertTrue(Settings.soundEnabled);
		assertTrue(Assets.loopInGame.isPlaying());
	}

	@Test
	public void soundItemSwitchesTheTrackAndTheSettingIsKept()
	{
		// Turning sound off pauses the music through resume and swaps the item to the off pixmap.
		tap(MainMenuScreen.ITEM_X+10, MainMenuScreen.SOUND_Y+10);
		assertFalse(Assets.loopInGame.isPlaying());
		assertTrue(shows(Assets.settings_soundOff, MainMenuScreen.ITEM_X, MainMenuScreen.SOUND_Y));

		// A new activity on the same preferences, with memory as on a fresh start.
		Settings.soundEnabled=true;
		game=createGame();
		assertFalse(Settings.soundEnabled);
		assertFalse(Assets.loopInGame.isPlaying());

		// Turning sound back on starts the music at once and saves true for the next launch.
		tap(MainMenuScreen.ITEM_X+10, MainMenuScreen.SOUND_Y+10);
		assertTrue(Assets.loopInGame.isPlaying());
		game=createGame();
		assertTrue(Settings.soundEnabled);
		assertTrue(Assets.loopInGame.isPlaying());
	}
}
