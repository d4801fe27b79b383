package org.cocos2dx.lib;

import android.app.Activity;
import android.opengl.GLSurfaceView;
import android.os.Bundle;
import android.widget.FrameLayout;

import java.util.Queue;
import java.util.concurrent.ConcurrentLinkedQueue;

/**
 * Stand-in for Cocos2d-x's Cocos2dxActivity: the game's host Activity. The GL view is never
 * started; GL-thread work waits in a queue that runGLQueue() drains.
 */
public class Cocos2dxActivity extends Activity {
    private static final Queue<Runnable> glQueue = new ConcurrentLinkedQueue<>();
    private GLSurfaceView glView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Cocos2dxHelper.packageName = getPackageName();
        glView = new GLSurfaceView(this);
        FrameLayout frame = new FrameLayout(this);
        frame.addView(glView);
        setContentView(frame);
    }

    public GLSurfaceView getGLSurfaceView() {
        return glView;
    }

    public void runOnGLThread(Runnable task) {
        glQueue.add(task);
    }

    /** Runs the queued GL-thread tasks, those they queue included; returns how many ran. */
    public static int runGLQueue() {
        int n = 0;
        for (Runnable task; (task = glQueue.poll()) != null; n++) task.run();
        return n;
    }
}
