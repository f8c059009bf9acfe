/*
 * Wraps a prepared MediaPlayer for one asset track.
 */
package com.milerio.framework.impl;

import android.content.res.AssetFileDescriptor;
import android.media.MediaPlayer;

import com.milerio.framework.Music;

import java.io.IOException;

public class AndroidMusic implements Music
{
	MediaPlayer mediaPlayer=new MediaPlayer();

	public AndroidMusic(AssetFileDescriptor descriptor) throws IOException
	{
		// Offset and length select the track inside the asset file; prepare blocks until playable
		// and may throw IOException.
		mediaPlayer.setDataSource(descriptor.getFileDescriptor(), descriptor.getStartOffset(), descriptor.getLength());
		mediaPlayer.prepare();
	}

	@Override
	public void play()
	{
		// The guards skip start or pause when the player is already in that state.
		if(!mediaPlayer.isPlaying())
		{
			mediaPlayer.start();
		}
	}

	@Override
	public void pause()
	{
		if(mediaPlayer.isPlaying())
		{
			mediaPlayer.pause();
		}
	}

	@Override
	public boolean isPlaying()
	{
		return mediaPlayer.isPlaying();
	}

	@Override
	public void setLooping(boolean looping)
	{
		mediaPlayer.setLooping(looping);
	}

	@Override
	public void setVolume(float volume)
	{
		mediaPlayer.setVolume(volume, volume);
	}
}
