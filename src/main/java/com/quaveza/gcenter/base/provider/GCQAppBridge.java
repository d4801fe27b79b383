package com.quaveza.gcenter.base.provider;

/**
 * The game-center bridge handed to the Q runtime.
 */
public class GCQAppBridge {
}
