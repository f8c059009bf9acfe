/*
 * Holds a decoded bitmap; AndroidGraphics and the tests read it through the public field.
 */
package com.milerio.framework.impl;

import android.graphics.Bitmap;

import com.milerio.framework.Pixmap;

public class AndroidPixmap implements Pixmap
{
	public final Bitmap bitmap;

	public AndroidPixmap(Bitmap bitmap)
	{
		this.bitmap=bitmap;
	}

	@Override
	public int getWidth()
	{
		return bitmap.getWidth();
	}

	@Override
	public int getHeight()
	{
		return bitmap.getHeight();
	}
}
