package org.cocos2dx.lib;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Stand-in for Cocos2d-x's script bridge: instead of evaluating, prints each statement as
 * "JS> statement" and keeps it in statements.
 */
public class Cocos2dxJavascriptJavaBridge {
    public static final List<String> statements = new CopyOnWriteArrayList<>();

    public static int evalString(String js) {
        System.out.println("JS> " + js);
        statements.add(js);
        return 1;
    }
}
