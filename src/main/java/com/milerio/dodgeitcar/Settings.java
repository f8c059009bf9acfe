/*
 * Keeps the sound flag and the five best scores in static fields and copies them to and from the
 * SharedPreferences given through setPreference. setPreference must run before load or save, since
 * both use that reference. addScore changes only memory, and save persists it.
 */
package com.milerio.dodgeitcar;

import android.content.SharedPreferences;

import com.milerio.framework.FileIO;

public class Settings 
{
	public static boolean soundEnabled=true;
	
	//save file using preferences and editor
	public static final String sPrefNameForApp="dodgeItCarSecretFileWithData";
	public static SharedPreferences preference;

	
	//ARRAYS to store high scores
	public static int[] highscores= new int[5];
	
	
	//preference keys
	public static final String sSoundOn="soundOn";
	public static final String sScore1="score1";
	public static final String sScore2="score2";
	public static final String sScore3="score3";
	public static final String sScore4="score4";
	public static final String sScore5="score5";
	
	public static void load(FileIO files)
	{
		highscores[0]=preference.getInt(sScore1, 0);
		highscores[1]=preference.getInt(sScore2, 0);
		highscores[2]=preference.getInt(sScore3, 0);
		highscores[3]=preference.getInt(sScore4, 0);
		highscores[4]=preference.getInt(sScore5, 0);
		
		soundEnabled=preference.getBoolean(sSoundOn, true);
	}

	public static void save(FileIO files)
	{
		//combine all savings in one editor
		 SharedPreferences.Editor editor=preference.edit();
		 editor.putInt(sScore1, highscores[0]);
		 editor.putInt(sScore2, highscores[1]);
		 editor.putInt(sScore3, highscores[2]);
		 editor.putInt(sScore4, highscores[3]);
		 editor.putInt(sScore5, highscores[4]);
		 editor.putBoolean(sSoundOn, soundEnabled);
		 
		 //Everything we've put into the editor isn't saved until after we commit it
		 editor.commit();
	}
	
	/**
	 * Keeps highscores in descending order. With [50,40,30,20,10] and a score of 35, the first
	 * smaller entry is at index 2, the entries from index 2 on shift down one place, and the
	 * result is [50,40,35,30,20]. A score equal to an entry goes after it, and a score not above
	 * the lowest entry is dropped.
	 */
	public static void addScore(int score)
	{
		for(int i=0; i<5; i++)
		{
			if(highscores[i]<score)
			{
				for(int j=4; j>i; j--)
				{
					highscores[j]=highscores[j-1];
				}
				highscores[i]=score;
				break;
			}
		}
	}

	public static void setPreference(SharedPreferences preferenceForSettings) 
	{
		preference=preferenceForSettings;
	}
}
