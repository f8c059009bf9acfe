/*
 * An image; screens read its size to hit-test where it was drawn.
 */
package com.milerio.framework;

public interface Pixmap
{
	public int getWidth();

	public int getHeight();
}
