package com.midadex.autohorse;

import org.junit.platform.launcher.LauncherSession;
import org.junit.platform.launcher.LauncherSessionListener;

import standin.Host;

/**
 * Starts the stand-in host, mixins and entrypoints included, before any test class names a game class.
 */
public class StartHost implements LauncherSessionListener {
	@Override
	public void launcherSessionOpened(LauncherSession session) {
		try {
			Host.boot();
		} catch (Exception e) {
			throw new IllegalStateException(e);
		}
	}
}
