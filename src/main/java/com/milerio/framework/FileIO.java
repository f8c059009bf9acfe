package com.milerio.framework;

// Settings.load and save take it and call none of its members.
public interface FileIO
{
}
