package com.ixrotor.runingman;

public final class BuildConfig {
	public final static boolean DEBUG = false;
}
