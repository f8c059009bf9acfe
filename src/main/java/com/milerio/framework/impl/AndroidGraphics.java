/*
 * Decodes asset images into AndroidPixmaps and draws them on a canvas over the frame buffer,
 * either whole or as a scaled source rectangle.
 */
package com.milerio.framework.impl;

import android.content.res.AssetManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Rect;

import com.milerio.framework.Graphics;
import com.milerio.framework.Pixmap;

import java.io.IOException;
import java.io.InputStream;

public class AndroidGraphics implements Graphics
{
	AssetManager assets;
	Canvas canvas;
	/**
	 * Reused on every scaled draw instead of making new rectangles.
	 */
	Rect srcRect=new Rect();
	Rect dstRect=new Rect();

	public AndroidGraphics(AssetManager assets, Bitmap frameBuffer)
	{
		this.assets=assets;
		this.canvas=new Canvas(frameBuffer);
	}

	@Override
	public Pixmap newPixmap(String fileName, PixmapFormat format)
	{
		BitmapFactory.Options options=new BitmapFactory.Options();
		// RGB565 asks for RGB_565, and any other format asks for ARGB_4444.
		options.inPreferredConfig=format==PixmapFormat.RGB565 ? Bitmap.Config.RGB_565 : Bitmap.Config.ARGB_4444;
		try(InputStream in=assets.open(fileName))
		{
			return new AndroidPixmap(BitmapFactory.decodeStream(in, null, options));
		}
		catch(IOException e)
		{
			throw new RuntimeException("Couldn't load bitmap from asset '"+fileName+"'", e);
		}
	}

	@Override
	public void drawPixmap(Pixmap pixmap, int x, int y)
	{
		// Pixmaps must come from newPixmap; any other Pixmap fails the cast.
		canvas.drawBitmap(((AndroidPixmap)pixmap).bitmap, x, y, null);
	}

	@Override
	public void drawPixmap(Pixmap pixmap, int x, int y, int srcX, int srcY, int srcWidth, int srcHeight,
			double scaleX, double scaleY)
	{
		srcRect.set(srcX, srcY, srcX+srcWidth, srcY+srcHeight);
		// Sizes truncate, so a 320x960 source at 1.05 becomes 336x1008.
		dstRect.set(x, y, x+(int)(srcWidth*scaleX), y+(int)(srcHeight*scaleY));
		canvas.drawBitmap(((AndroidPixmap)pixmap).bitmap, srcRect, dstRect, null);
	}
}
