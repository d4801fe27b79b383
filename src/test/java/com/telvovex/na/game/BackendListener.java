package com.telvovex.na.game;

import org.junit.runner.Description;
import org.junit.runner.notification.RunListener;

/** Starts the backend stand-in before any test, so the app's own start already reaches it. */
public class BackendListener extends RunListener {
    @Override
    public void testRunStarted(Description description) {
        Harness.startBackend();
    }
}
