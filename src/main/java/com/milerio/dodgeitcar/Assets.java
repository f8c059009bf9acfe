/*
 * Holds every texture, sound effect and the background music as static fields shared by all
 * screens, so each asset is loaded once and read from anywhere. LoadingScreen.update fills the
 * fields it loads in one pass before the main menu opens; until then they are null, so nothing
 * that reads them may be built earlier.
 */
package com.milerio.dodgeitcar;

import com.milerio.framework.Music;
import com.milerio.framework.Pixmap;
import com.milerio.framework.Sound;

public class Assets 
{
	// *************** TEXTURES ******************
	//background
	public static Pixmap background;
	public static Pixmap background_darkness;
	public static Pixmap background_help;
	public static Pixmap logo;
	public static Pixmap mainMenu;
	public static Pixmap mainMenu2;
	public static Pixmap leaderBoard;
	public static Pixmap leaderBoardBackToMainMenu;
	public static Pixmap buttons;
	public static Pixmap button_pause;
    public static Pixmap button_replay;
  
    public static Pixmap help1;
    public static Pixmap help2;
    public static Pixmap help3;
    
	public static Pixmap numbers;
	public static Pixmap ready;
	public static Pixmap ready2;
	public static Pixmap pause;
    public static Pixmap pause2;
    public static Pixmap gameOver;
    
	public static Pixmap ninjaRunning;
	public static Pixmap ninjaIdle;
 
	public static Pixmap settings_soundOff;
	public static Pixmap settings_soundOn;
	public static Pixmap settings_highScores;
	
	public static Pixmap stain1;
	public static Pixmap stain2;
	public static Pixmap stain3;
	
	public static Pixmap bomb1;
	public static Pixmap bomb2;
	
	/**
	 * Bomb picks at random from the car1 and car2 sets, and Ninja from the car3 set.
	 */
	public static Pixmap car1red;
	public static Pixmap car1blue;
	public static Pixmap car1yellow;
	public static Pixmap car1purple;
	
	public static Pixmap car2red;
	public static Pixmap car2blue;
	public static Pixmap car2yellow;
	public static Pixmap car2purple;
	
	public static Pixmap car3red;
	public static Pixmap car3blue;
	public static Pixmap car3green;
	public static Pixmap car3purple;

	public static Pixmap road;
	public static Pixmap helpScreen;
	
	// *************** SOUND ******************

	public static Sound eat;
	public static Sound bitten;
	/**
	 * A Music rather than a Sound: it is set to loop at half volume when loaded, and
	 * DodgeItCarGame.onPause pauses it while sound is on.
	 */
	public static Music loopInGame;
	public static Sound click;
	
	public static Pixmap tail;
}
