/*
 * A short effect played at a given volume on each call.
 */
package com.milerio.framework;

public interface Sound
{
	public void play(float volume);
}
