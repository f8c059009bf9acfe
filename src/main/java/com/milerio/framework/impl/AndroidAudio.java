/*
 * Loads assets either as music backed by a MediaPlayer or as samples in one shared SoundPool. An
 * IOException becomes a RuntimeException that names the file.
 */
package com.milerio.framework.impl;

import android.content.res.AssetFileDescriptor;
import android.content.res.AssetManager;
import android.media.SoundPool;

import com.milerio.framework.Audio;
import com.milerio.framework.Music;
import com.milerio.framework.Sound;

import java.io.IOException;

public class AndroidAudio implements Audio
{
	AssetManager assets;
	/**
	 * One pool for every Sound made here, playing at most 20 streams at once.
	 */
	SoundPool soundPool=new SoundPool.Builder().setMaxStreams(20).build();

	public AndroidAudio(AssetManager assets)
	{
		this.assets=assets;
	}

	@Override
	public Music newMusic(String fileName)
	{
		try(AssetFileDescriptor descriptor=assets.openFd(fileName))
		{
			return new AndroidMusic(descriptor);
		}
		catch(IOException e)
		{
			throw new RuntimeException("Couldn't load music '"+fileName+"'", e);
		}
	}

	@Override
	public Sound newSound(String fileName)
	{
		try(AssetFileDescriptor descriptor=assets.openFd(fileName))
		{
			// load returns the pool's id for the sample; the descriptor is closed when this block
			// exits.
			return new AndroidSound(soundPool, soundPool.load(descriptor, 1));
		}
		catch(IOException e)
		{
			throw new RuntimeException("Couldn't load sound '"+fileName+"'", e);
		}
	}
}
