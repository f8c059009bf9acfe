/*
 * Builds the frame buffer, render view, graphics, audio and input in onCreate, and ties the
 * current screen to the activity's lifecycle. Screens reach these services through the Game
 * getters, and setScreen swaps the current screen from inside an update on the render thread.
 */
package com.milerio.framework.impl;

import android.app.Activity;
import android.graphics.Bitmap;
import android.os.Bundle;

import com.milerio.framework.Audio;
import com.milerio.framework.FileIO;
import com.milerio.framework.Game;
import com.milerio.framework.Graphics;
import com.milerio.framework.Input;
import com.milerio.framework.Screen;

/**
 * The activity behind a game; screens draw into a 320x480 frame buffer that the render view shows.
 */
public abstract class AndroidGame extends Activity implements Game
{
	public static final int FRAME_BUFFER_WIDTH=320;
	public static final int FRAME_BUFFER_HEIGHT=480;

	AndroidFastRenderView renderView;
	Bitmap frameBuffer;
	Graphics graphics;
	Audio audio;
	Input input;
	FileIO fileIO;
	// Set on the render thread and read on the main thread.
	volatile Screen screen;

	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		// Made first, since the render view and the graphics both draw on this one bitmap.
		frameBuffer=Bitmap.createBitmap(FRAME_BUFFER_WIDTH, FRAME_BUFFER_HEIGHT, Bitmap.Config.RGB_565);
		renderView=new AndroidFastRenderView(this, frameBuffer);
		graphics=new AndroidGraphics(getAssets(), frameBuffer);
		audio=new AndroidAudio(getAssets());
		input=new AndroidInput(renderView);
		fileIO=new FileIO()
		{
		};
		screen=getStartScreen();
		setContentView(renderView);
	}

	@Override
	protected void onResume()
	{
		super.onResume();
		screen.resume();
		// The screen resumes before the render thread starts, so its first update finds it
		// resumed.
		renderView.resume();
	}

	@Override
	protected void onPause()
	{
		super.onPause();
		// The render thread is joined before the screen pauses, so no frame runs during pause or
		// dispose.
		renderView.pause();
		screen.pause();
		if(isFinishing())
		{
			screen.dispose();
		}
	}

	@Override
	public Input getInput()
	{
		return input;
	}

	@Override
	public FileIO getFileIO()
	{
		return fileIO;
	}

	@Override
	public Graphics getGraphics()
	{
		return graphics;
	}

	@Override
	public Audio getAudio()
	{
		return audio;
	}

	@Override
	public void setScreen(Screen screen)
	{
		// The old screen is paused and disposed and the new one resumed before assignment, so a
		// screen becomes current only after its resume has run.
		this.screen.pause();
		this.screen.dispose();
		screen.resume();
		this.screen=screen;
	}

	public Screen getCurrentScreen()
	{
		return screen;
	}

	public Bitmap getFrameBuffer()
	{
		return frameBuffer;
	}
}
