package org.cocos2dx.lib;

/** Stand-in for Cocos2d-x's Cocos2dxHelper: the running app's package name. */
public class Cocos2dxHelper {
    static String packageName;

    public static String getPackageName() {
        return packageName;
    }
}
