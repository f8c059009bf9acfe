/*
 * Opens the app's private SharedPreferences and passes them to the LoadingScreen returned as the
 * first screen; it also pauses the music when the activity pauses while sound is on.
 */
package com.milerio.dodgeitcar;

import android.content.SharedPreferences;

import com.milerio.framework.Screen;
import com.milerio.framework.impl.AndroidGame;

public class DodgeItCarGame extends AndroidGame 
{
	SharedPreferences preferenceForSettings;
	
	public static final String sPrefNameForApp="dodgeItCarSecretFileWithData";
	
	@Override
	public Screen getStartScreen() 
	{
		preferenceForSettings=getSharedPreferences(sPrefNameForApp, MODE_PRIVATE);
		return new LoadingScreen(this,preferenceForSettings);
	}
    
    @Override
    public void onPause()
    {
    	super.onPause();
		if(Settings.soundEnabled)
		{
			Assets.loopInGame.pause();
		}
    }
}
