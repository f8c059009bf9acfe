/*
 * Loads every image, the background music and the sound effects into Assets, reads the stored
 * settings, then moves on to the main menu. The constructor must hand Settings its
 * SharedPreferences first, because Settings.load reads through them. All the work happens in
 * update, which ends by passing a new MainMenuScreen to game.setScreen; the other lifecycle
 * methods do nothing.
 */
package com.milerio.dodgeitcar;

import android.content.SharedPreferences;

import com.milerio.framework.Game;
import com.milerio.framework.Graphics;
import com.milerio.framework.Screen;

public class LoadingScreen extends Screen
{
	public LoadingScreen(Game game, SharedPreferences preferenceForSettings) 
	{
		super(game);
		
		Settings.setPreference(preferenceForSettings);
		
	}
	

	@Override
	public void update(float deltaTime) 
	{
		Graphics g = game.getGraphics();
		
		// Backgrounds are drawn under everything else, so they are loaded as RGB565 without an
		// alpha channel.
		Assets.background=g.newPixmap("background.png", Graphics.PixmapFormat.RGB565);
		Assets.background_help=g.newPixmap("HowToPlayScreen.png", Graphics.PixmapFormat.RGB565);
		Assets.background_darkness=g.newPixmap("darkness_layer.png", Graphics.PixmapFormat.RGB565);
		
		//force ARGB_4444 format for semi-transparent
		Assets.logo = g.newPixmap("dodgeitcarlogo.png", Graphics.PixmapFormat.ARGB4444);
		Assets.mainMenu = g.newPixmap("PlayFont.png", Graphics.PixmapFormat.ARGB4444);
		Assets.mainMenu2 = g.newPixmap("HowToPlayFont.png", Graphics.PixmapFormat.ARGB4444);
		Assets.leaderBoard =g.newPixmap("LeaderboardFont.png", Graphics.PixmapFormat.ARGB4444);
		Assets.leaderBoardBackToMainMenu =g.newPixmap("BackToMainMenuFont.png", Graphics.PixmapFormat.ARGB4444);
		Assets.buttons=g.newPixmap("buttons.png", Graphics.PixmapFormat.ARGB4444);
		Assets.button_pause=g.newPixmap("pause.png", Graphics.PixmapFormat.ARGB4444);
	    
		Assets.help1 = g.newPixmap("help1.png", Graphics.PixmapFormat.ARGB4444);
		Assets.help2 = g.newPixmap("help2.png", Graphics.PixmapFormat.ARGB4444);
		Assets.help3 = g.newPixmap("help3.png", Graphics.PixmapFormat.ARGB4444);
		
		Assets.numbers=g.newPixmap("numbersPlusDot.png", Graphics.PixmapFormat.ARGB4444);
		
		Assets.ready=g.newPixmap("ReadyFont.png", Graphics.PixmapFormat.ARGB4444);
		Assets.ready2=g.newPixmap("TouchScreenFont.png", Graphics.PixmapFormat.ARGB4444);
		Assets.pause = g.newPixmap("ResumeFont.png", Graphics.PixmapFormat.ARGB4444);
	    Assets.pause2= g.newPixmap("QuitFont.png", Graphics.PixmapFormat.ARGB4444);
	    Assets.gameOver=g.newPixmap("gameover.png", Graphics.PixmapFormat.ARGB4444);
	    Assets.button_replay=g.newPixmap("ReplayFont.png", Graphics.PixmapFormat.ARGB4444);
	    
	    Assets.ninjaRunning = g.newPixmap("pixMap_ninjaRunningRevised.png",Graphics.PixmapFormat.ARGB4444);
	    Assets.ninjaIdle = g.newPixmap("pixMap_ninjaIdle.png",Graphics.PixmapFormat.ARGB4444);

	    Assets.settings_soundOff=g.newPixmap("soundOff.png", Graphics.PixmapFormat.ARGB4444);
	    Assets.settings_soundOn=g.newPixmap("soundOn.png", Graphics.PixmapFormat.ARGB4444);
	    Assets.settings_highScores=g.newPixmap("Leaderboard.png", Graphics.PixmapFormat.ARGB4444);

		Assets.bomb1=g.newPixmap("bomb1.png", Graphics.PixmapFormat.ARGB4444);
	    Assets.bomb2=g.newPixmap("bomb2.png", Graphics.PixmapFormat.ARGB4444);
	    
	    // Bomb and Ninja read these car fields in their constructors, so neither may be created
	    // before this point.
	    Assets.car1red=g.newPixmap("bystanderRedCar.png", Graphics.PixmapFormat.ARGB4444);
	    Assets.car1blue=g.newPixmap("originalBystanderCarTiffanyGreen.png", Graphics.PixmapFormat.ARGB4444);
	    Assets.car1yellow=g.newPixmap("originalBystanderCarYellow.png", Graphics.PixmapFormat.ARGB4444);
	    Assets.car1purple=g.newPixmap("originalBystanderCarPurple.png", Graphics.PixmapFormat.ARGB4444);
	    
	    Assets.car2red=g.newPixmap("lykan_red.png", Graphics.PixmapFormat.ARGB4444);
	    Assets.car2blue=g.newPixmap("lykan_blue.png", Graphics.PixmapFormat.ARGB4444);
	    Assets.car2yellow=g.newPixmap("lykan_yellow.png", Graphics.PixmapFormat.ARGB4444);
	    Assets.car2purple=g.newPixmap("lykan_purple.png", Graphics.PixmapFormat.ARGB4444);
	    
	    Assets.car3red=g.newPixmap("f1_red.png", Graphics.PixmapFormat.ARGB4444);
	    Assets.car3blue=g.newPixmap("f1_blue.png", Graphics.PixmapFormat.ARGB4444);
	    Assets.car3green=g.newPixmap("f1_green.png", Graphics.PixmapFormat.ARGB4444);
	    Assets.car3purple=g.newPixmap("f1_purple.png", Graphics.PixmapFormat.ARGB4444);
	    
	    Assets.road=g.newPixmap("highway_revised.png", Graphics.PixmapFormat.ARGB4444);
	    
		Assets.helpScreen=g.newPixmap("helpScreen.png", Graphics.PixmapFormat.ARGB4444);

		// The music is created looping at half volume. Settings has not been loaded yet, so the
		// first soundEnabled check sees whatever the static field holds, which is true in a fresh
		// process.
		Assets.loopInGame = game.getAudio().newMusic("loopInGame.ogg");
		Assets.loopInGame.setLooping(true);
		Assets.loopInGame.setVolume(0.5f);
		
		if(Settings.soundEnabled)
		{
			Assets.loopInGame.play();
		}
		
		Assets.click=game.getAudio().newSound("SelectSound.ogg");
		Assets.eat=game.getAudio().newSound("eat.ogg");
		Assets.bitten=game.getAudio().newSound("DeathSound.ogg");
		
		// Fills highscores and soundEnabled from the preferences set in the constructor.
		Settings.load(game.getFileIO());
		
		// This check runs after Settings.load, so it reads the stored sound preference.
		if(Settings.soundEnabled)
		{
			if(!Assets.loopInGame.isPlaying())
			{
				Assets.loopInGame.play();
			}
			else
			{
				Assets.loopInGame.pause();
			}
		}
		game.setScreen(new MainMenuScreen(game));

	}

	@Override
	public void present(float deltaTime) 
	{
		
	}
	
	@Override
	public void pause() 
	{
		
	}

	@Override
	public void resume() 
	{
		
	}

	@Override
	public void dispose() 
	{
		
	}
}
