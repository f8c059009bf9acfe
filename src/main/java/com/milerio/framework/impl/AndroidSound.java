/*
 * Plays one SoundPool sample.
 */
package com.milerio.framework.impl;

import android.media.SoundPool;

import com.milerio.framework.Sound;

public class AndroidSound implements Sound
{
	SoundPool soundPool;
	int soundId;

	public AndroidSound(SoundPool soundPool, int soundId)
	{
		this.soundPool=soundPool;
		this.soundId=soundId;
	}

	@Override
	public void play(float volume)
	{
		// Same volume left and right, priority 0, no repeat, normal rate.
		soundPool.play(soundId, volume, volume, 0, 0, 1);
	}
}
