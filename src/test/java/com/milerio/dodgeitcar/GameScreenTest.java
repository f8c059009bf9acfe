/*
 * Drives GameScreen through real taps and frames starting from the menu. The tests cover steering,
 * scoring, game over with the saved highscore, pause and quit, the free-lane rule under a real
 * Random, and the ranking kept by Settings.addScore. startRun and playGame fix each wave's lanes
 * with lanesBut, so bombs arrive on a known schedule.
 */
package com.milerio.dodgeitcar;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.util.HashSet;
import java.util.Set;

import org.junit.Test;

public class GameScreenTest extends ScreenTest
{
	GameScreen startRun(int freeLane)
	{
		tap(MainMenuScreen.ITEM_X+10, MainMenuScreen.PLAY_Y+10);
		GameScreen screen=(GameScreen)game.getCurrentScreen();
		assertTrue(shows(Assets.ready, GameScreen.READY_X, GameScreen.READY_Y));
		tap(160, 240);
		assertEquals(GameScreen.RUNNING, screen.state);
		// Set after the start tap, whose single 0.02 s frame is too short to make a wave with the
		// real Random.
		screen.random=lanesBut(freeLane);
		return screen;
	}

	@Test
	public void carMovesLaneByLaneAndStopsAtEachSide()
	{
		GameScreen screen=startRun(Bomb.MID_LANE);
		int[] leftTaps={Ninja.LEFT_LANE, Ninja.LEFT_LANE};
		for(int lane : leftTaps)
		{
			// x 40 is in the left half; a second left tap leaves the car where it is.
			tap(40, 240);
			assertEquals(lane, screen.ninja.getLane());
		}
		int[] rightTaps={Ninja.MID_LANE, Ninja.RIGHT_LANE, Ninja.RIGHT_LANE};
		for(int lane : rightTaps)
		{
			tap(280, 240);
			assertEquals(lane, screen.ninja.getLane());
		}
	}

	@Test
	public void carsInOtherLanesPassAndScore()
	{
		GameScreen screen=startRun(Bomb.MID_LANE);
		// Waves at 0.5, 1 and 1.5 s, two cars each, are off the screen 1.37 s later.
		frames(3);
		assertEquals(GameScreen.RUNNING, screen.state);
		assertEquals(6, screen.score);
		assertTrue(showsText("6", GameScreen.SCORE_X, GameScreen.SCORE_Y));
	}

	@Test
	public void carInPlayersLaneEndsTheRunAndTheScoreIsKept()
	{
		// Three safe seconds give at least the six points of carsInOtherLanesPassAndScore before
		// the hit.
		GameScreen screen=playGame(3);
		assertTrue(screen.score>=6);
		assertTrue(showsText(Integer.toString(screen.score), GameScreen.FINAL_SCORE_X, GameScreen.FINAL_SCORE_Y));
		assertEquals(screen.score, Settings.highscores[0]);
		assertEquals(screen.score, Settings.preference.getInt(Settings.sScore1, 0));

		// Replay makes a fresh screen, and the finished run stays the only recorded score.
		tap(GameScreen.BUTTON_X+10, GameScreen.FIRST_BUTTON_Y+10);
		GameScreen replay=(GameScreen)game.getCurrentScreen();
		assertEquals(GameScreen.READY, replay.state);
		assertEquals(0, replay.score);
		assertEquals(screen.score, Settings.highscores[0]);
		assertEquals(0, Settings.highscores[1]);
	}

	@Test
	public void pauseResumeAndQuit()
	{
		GameScreen screen=startRun(Bomb.MID_LANE);
		tap(GameScreen.PAUSE_X+5, GameScreen.PAUSE_Y+5);
		assertEquals(GameScreen.PAUSED, screen.state);
		// While paused, update skips updateRunning, so a second of frames leaves roadTime
		// unchanged.
		float roadTime=screen.roadTime;
		frames(1);
		assertEquals(roadTime, screen.roadTime, 0);
		tap(GameScreen.BUTTON_X+10, GameScreen.FIRST_BUTTON_Y+10);
		assertEquals(GameScreen.RUNNING, screen.state);
		// Called as the activity's onPause would call it.
		screen.pause();
		assertEquals(GameScreen.PAUSED, screen.state);
		tap(GameScreen.BUTTON_X+10, GameScreen.QUIT_Y+10);
		assertEquals(MainMenuScreen.class, game.getCurrentScreen().getClass());
	}

	@Test
	public void neverAllThreeLanesBlockedAtOnce()
	{
		tap(MainMenuScreen.ITEM_X+10, MainMenuScreen.PLAY_Y+10);
		// 2000 steps of 0.02 s give about 40 s of play with the real Random, restarting from READY
		// and after every game over.
		for(int i=0; i<2000; i++)
		{
			GameScreen screen=(GameScreen)game.getCurrentScreen();
			if(screen.state==GameScreen.READY)
			{
				tap(160, 240);
			}
			screen.update(0.02f);
			for(Bomb bomb : screen.bombs)
			{
				Set<Integer> blocked=new HashSet<Integer>();
				for(Bomb other : screen.bombs)
				{
					// Bombs less than one bomb height apart vertically count as blocking the same
					// row.
					if(Math.abs(other.y-bomb.y)<bomb.height)
					{
						blocked.add(other.currentLane);
					}
				}
				assertTrue(blocked.size()<3);
			}
			if(screen.state==GameScreen.GAME_OVER)
			{
				tap(GameScreen.BUTTON_X+10, GameScreen.FIRST_BUTTON_Y+10);
			}
		}
	}

	@Test
	public void addScoreKeepsTheFiveBestInOrder()
	{
		Settings.highscores=new int[]{50, 40, 30, 20, 10};
		Settings.addScore(35);
		assertArrayEquals(new int[]{50, 40, 35, 30, 20}, Settings.highscores);
		Settings.addScore(40);
		assertArrayEquals(new int[]{50, 40, 40, 35, 30}, Settings.highscores);
		// A 30 that only ties the lowest entry and a 5 below it both leave the array unchanged.
		Settings.addScore(30);
		Settings.addScore(5);
		assertArrayEquals(new int[]{50, 40, 40, 35, 30}, Settings.highscores);
		Settings.addScore(60);
		assertArrayEquals(new int[]{60, 50, 40, 40, 35}, Settings.highscores);
	}

	@Test
	public void leaderboardListsTheBestScoresAndGoesBack()
	{
		int first=playGame(1.5f).score;
		tap(GameScreen.BUTTON_X+10, GameScreen.QUIT_Y+10);
		int second=playGame(3).score;
		tap(GameScreen.BUTTON_X+10, GameScreen.QUIT_Y+10);
		// The longer safe time must give the higher score, so the expected rows are known in
		// order.
		assertTrue(second>first);

		tap(MainMenuScreen.ITEM_X+10, MainMenuScreen.LEADERBOARD_Y+10);
		String[] rows={Integer.toString(second), Integer.toString(first), "0", "0", "0"};
		for(int i=0; i<5; i++)
		{
			int y=HighscoreScreen.FIRST_ROW_Y+i*HighscoreScreen.ROW_HEIGHT;
			assertTrue(showsText((i+1)+".", HighscoreScreen.RANK_X, y));
			assertTrue(showsText(rows[i], HighscoreScreen.SCORE_X, y));
		}

		// y 390 is above the back button at 410, so the screen stays.
		tap(160, HighscoreScreen.BACK_Y-20);
		assertEquals(HighscoreScreen.class, game.getCurrentScreen().getClass());
		tap(HighscoreScreen.BACK_X+10, HighscoreScreen.BACK_Y+10);
		assertEquals(MainMenuScreen.class, game.getCurrentScreen().getClass());
	}
}
