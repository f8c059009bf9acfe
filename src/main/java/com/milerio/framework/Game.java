package com.milerio.framework;

public interface Game
{
	public Input getInput();

	public FileIO getFileIO();

	public Graphics getGraphics();

	public Audio getAudio();

	/**
	 * Pauses and disposes the current screen, resumes the given one and makes it current.
	 */
	public void setScreen(Screen screen);

	public Screen getStartScreen();
}
