/*
 * Gives each test a fresh Backend in a protected field, started before the test and stopped after.
 */
package com.quarino.youp2p;

import backend.Backend;

import org.junit.After;
import org.junit.Before;

/** A job test: the backend stand-in runs around each test. */
public abstract class JobTest {

	protected Backend backend;

	@Before
	public void startBackend() throws Exception {
		backend = Backend.start();
	}

	@After
	public void stopBackend() {
		backend.stop();
	}
}
