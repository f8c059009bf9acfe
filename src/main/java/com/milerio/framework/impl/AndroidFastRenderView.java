/*
 * Runs the frame loop on its own thread between resume and pause, stretching the 320x480 frame
 * buffer over the view each frame. The volatile running flag is how the main thread stops the
 * loop.
 */
package com.milerio.framework.impl;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.view.SurfaceView;

/**
 * The game loop's thread: updates and presents the current screen, then shows the frame buffer
 * whenever the surface gives a canvas.
 */
public class AndroidFastRenderView extends SurfaceView implements Runnable
{
	AndroidGame game;
	Bitmap frameBuffer;
	Thread renderThread;
	volatile boolean running=false;

	public AndroidFastRenderView(AndroidGame game, Bitmap frameBuffer)
	{
		super(game);
		this.game=game;
		this.frameBuffer=frameBuffer;
	}

	public void resume()
	{
		running=true;
		renderThread=new Thread(this);
		renderThread.start();
	}

	public void run()
	{
		Rect dstRect=new Rect();
		long startTime=System.nanoTime();
		while(running)
		{
			// Nanoseconds to seconds: 16,666,667 ns gives about 0.0167.
			float deltaTime=(System.nanoTime()-startTime)/1000000000.0f;
			startTime=System.nanoTime();

			game.getCurrentScreen().update(deltaTime);
			game.getCurrentScreen().present(deltaTime);

			Canvas canvas=getHolder().lockCanvas();
			// A null canvas means the surface is not ready; the frame is not shown, but update and
			// present have still run.
			if(canvas!=null)
			{
				canvas.getClipBounds(dstRect);
				canvas.drawBitmap(frameBuffer, null, dstRect, null);
				getHolder().unlockCanvasAndPost(canvas);
			}
		}
	}

	public void pause()
	{
		running=false;
		try
		{
			// Waits for the current frame to finish, so no update overlaps the screen's pause.
			renderThread.join();
		}
		catch(InterruptedException e)
		{
			Thread.currentThread().interrupt();
		}
	}
}
