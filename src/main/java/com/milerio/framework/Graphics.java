package com.milerio.framework;

public interface Graphics
{
	public static enum PixmapFormat
	{
		ARGB4444, RGB565
	}

	public Pixmap newPixmap(String fileName, PixmapFormat format);

	public void drawPixmap(Pixmap pixmap, int x, int y);

	// Draws the source rectangle at x, y, scaled by scaleX and scaleY.
	public void drawPixmap(Pixmap pixmap, int x, int y, int srcX, int srcY, int srcWidth, int srcHeight,
			double scaleX, double scaleY);
}
