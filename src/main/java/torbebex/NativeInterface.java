/*
 * Forwards calls from static methods to static methods of the same name on the class named
 * appPackage + ".AppActivity", found by reflection each time a call is made. Each forwarder
 * resolves the class, looks up the method by name and parameter types, invokes it with a null
 * receiver and logs the step. The reflection exceptions it catches are logged, so a failure yields
 * "" for String results, false for boolean results and no effect for void ones. The only state is
 * the fixed appPackage field. Because the link is made by name at run time, renaming a method on
 * either side breaks it without a compile error.
 */
package torbebex;

import android.util.Log;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

import org.cocos2dx.lib.Cocos2dxHelper;

public class NativeInterface {

    /**
     * Every forwarder builds its target class name from this value, so "com.telvovex.na.game"
     * becomes "com.telvovex.na.game.AppActivity". Changing it redirects every call in this class.
     */
    private static String appPackage = "com.telvovex.na.game";

    /**
     * Returns the package name reported by Cocos2dxHelper and uses no reflection. The class
     * lookups use appPackage instead, so the two values can differ.
     */
    public static String getPackName() {
        Log.e("Interface.getPackName", "zzz");
        return Cocos2dxHelper.getPackageName();
    }


    /**
     * Forwards the json string unchanged to AppActivity.initSdk(String) and returns nothing, so
     * the caller cannot tell from here whether the call succeeded.
     */
    public static void initSdk(String json) {
        Log.e("initSdk", json);
        Log.e("sdkInit", appPackage);
        Class clazz = null;

        try {
            // Class.forName runs on every call and throws ClassNotFoundException when no class of
            // that exact name is on the classpath.
            clazz = Class.forName(appPackage + ".AppActivity");
            Log.e("NativeInterface.initSdk",   json);
            // getMethod finds only public methods, including inherited ones, whose parameter list
            // is exactly one String.
            Method ctMethod = clazz.getMethod("initSdk", String.class);
            // A null receiver works only because the target is looked up as a static method. The
            // json argument is passed through as is.
            ctMethod.invoke(null, json);
            Log.e("obj.xxx", "xxxx");
        } catch (ClassNotFoundException e) {
            Log.e("initSdk exception", e.getMessage());
            e.printStackTrace();
        } catch (NoSuchMethodException e) {
            Log.e("initSdk exception", e.getMessage());
            e.printStackTrace();
        } catch (SecurityException e) {
            Log.e("initSdk exception", e.getMessage());
            e.printStackTrace();
        } catch (IllegalAccessException e) {
            Log.e("initSdk exception", e.getMessage());
            e.printStackTrace();
        } catch (IllegalArgumentException e) {
            Log.e("initSdk exception", e.getMessage());
            e.printStackTrace();
        } catch (InvocationTargetException e) {
            // InvocationTargetException wraps whatever the target method threw, so the cause is
            // logged instead of the wrapper's message. String.valueOf turns a missing cause into
            // "null".
            Log.e("initSdk exception", String.valueOf(e.getCause()));
            e.printStackTrace();
        }
    }

    /**
     * Same forwarding as initSdk, aimed at AppActivity.sdkLogin(String). The success line is
     * logged only after invoke returns normally.
     */
    public static void sdkLogin(String json) {
        Log.e("NativeInterface.sdkLogi", json);
        Class clazz = null;

        try {
            clazz = Class.forName(appPackage + ".AppActivity");
            Method ctMethod = clazz.getMethod("sdkLogin", String.class);
            ctMethod.invoke(null, json);
            Log.d("NativeInterFace.sdkLogi", "sdkLogin succ");
        } catch (ClassNotFoundException e) {
            Log.e("sdkLogin exception", e.getMessage());
            e.printStackTrace();
        } catch (NoSuchMethodException e) {
            Log.e("sdkLogin exception", e.getMessage());
            e.printStackTrace();
        } catch (SecurityException e) {
            Log.e("sdkLogin exception", e.getMessage());
            e.printStackTrace();
        } catch (IllegalAccessException e) {
            Log.e("sdkLogin exception", e.getMessage());
            e.printStackTrace();
        } catch (IllegalArgumentException e) {
            Log.e("sdkLogin exception", e.getMessage());
            e.printStackTrace();
        } catch (InvocationTargetException e) {
            Log.e("sdkLogin exception", String.valueOf(e.getCause()));
            e.printStackTrace();
        }
    }

    /**
     * Calls the no-argument AppActivity.isWxAvilible() and turns its result into a boolean through
     * its string form.
     */
    public static boolean isWxAvilible() {
        Log.e("Interface.isWxAvilible", "isWxAvilible");
        Class clazz = null;
        try {
            clazz = Class.forName(appPackage + ".AppActivity");
            Method ctMethod = clazz.getMethod("isWxAvilible");
            Object obj = ctMethod.invoke(null);
            // new Boolean(String) is true only for "true" in any letter case. A target that
            // returns "TRUE" gives true, and one that returns "1" or "yes" gives false.
            Boolean res = new Boolean(obj.toString());
            Log.d("Interface.wxAvilable", "wxisavailable = " + res);
            return res;
        } catch (ClassNotFoundException e) {
            Log.e("isWxAvilible exception", e.getMessage());
            e.printStackTrace();
        } catch (NoSuchMethodException e) {
            Log.e("isWxAvilible exception", e.getMessage());
            e.printStackTrace();
        } catch (SecurityException e) {
            Log.e("isWxAvilible exception", e.getMessage());
            e.printStackTrace();
        } catch (IllegalAccessException e) {
            Log.e("isWxAvilible exception", e.getMessage());
            e.printStackTrace();
        } catch (IllegalArgumentException e) {
            Log.e("isWxAvilible exception", e.getMessage());
            e.printStackTrace();
        } catch (InvocationTargetException e) {
            Log.e("isWxAvilible exception", String.valueOf(e.getCause()));
            e.printStackTrace();
        }
        // Reached only after a caught exception, so any failure reads as false.
        return false;
    }

    /**
     * Forwards json to AppActivity.lookAd(String). Failures are logged and the method simply ends.
     */
    public static void lookAd(String json) {
        Log.e("NativeInterface.lookAd", json);
        Log.e("NativeInterface.xxx", appPackage);
        Class clazz = null;
        try {
            clazz = Class.forName(appPackage + ".AppActivity");
            Log.e("lookAd.json", json);
            Method ctMethod = clazz.getMethod("lookAd", String.class);
            ctMethod.invoke(null, json);
            return;
        } catch (ClassNotFoundException e) {
            Log.e("lookAd exception", e.getMessage());
            e.printStackTrace();
        } catch (NoSuchMethodException e) {
            Log.e("lookAd exception", e.getMessage());
            e.printStackTrace();
        } catch (SecurityException e) {
            Log.e("lookAd exception", e.getMessage());
            e.printStackTrace();
        } catch (IllegalAccessException e) {
            Log.e("lookAd exception", e.getMessage());
            e.printStackTrace();
        } catch (IllegalArgumentException e) {
            Log.e("lookAd exception", e.getMessage());
            e.printStackTrace();
        } catch (InvocationTargetException e) {
            Log.e("lookAd exception", String.valueOf(e.getCause()));
            e.printStackTrace();
        }
    }

    /**
     * Returns the string form of whatever AppActivity.getMacID() returns, or "" if a caught
     * exception occurs.
     */
    public static String getMacID() {
        String ret = "";
        Log.e("Interface.getMacID", "zzz");
        Log.e("Interface.package", appPackage);
        Class clazz = null;

        try {
            clazz = Class.forName(appPackage + ".AppActivity");
            Log.e("getMacID.json", "xxx");
            Method ctMethod = clazz.getMethod("getMacID");
            Object obj = ctMethod.invoke(null);// 目标方法运行有返回值所以返回有object类型
            Log.e("getMacId", "mac = " + obj.toString());
            // ret changes only after invoke has returned, so a failure at any earlier step leaves
            // it as "".
            ret = obj.toString();
        } catch (ClassNotFoundException e) {
            Log.e("getMacId exception", e.getMessage());
            e.printStackTrace();
        } catch (NoSuchMethodException e) {
            Log.e("getMacId exception", e.getMessage());
            e.printStackTrace();
        } catch (SecurityException e) {
            Log.e("getMacId exception", e.getMessage());
            e.printStackTrace();
        } catch (IllegalAccessException e) {
            Log.e("getMacId exception", e.getMessage());
            e.printStackTrace();
        } catch (IllegalArgumentException e) {
            Log.e("getMacId exception", e.getMessage());
            e.printStackTrace();
        } catch (InvocationTargetException e) {
            Log.e("getMacId exception", String.valueOf(e.getCause()));
            e.printStackTrace();
        }
        return ret;
    }

    /**
     * Same pattern as getMacID, aimed at the no-argument AppActivity.getSmallChannel(). It yields
     * the target's result as a string, or "" after a caught exception.
     */
    public static String getSmallChannel() {
        String ret = "";
        Log.e("Interface.SmallChannel", appPackage);
        Class clazz = null;
        try {
            clazz = Class.forName(appPackage + ".AppActivity");
            Log.e("SmallChannel.json", "xxx");
            Method ctMethod = clazz.getMethod("getSmallChannel");
            Object obj = ctMethod.invoke(null);
            Log.e("SmallChannel", "channel = " + obj.toString());
            ret = obj.toString();
        } catch (ClassNotFoundException e) {
            Log.e("SmallChannel exception", e.getMessage());
            e.printStackTrace();
        } catch (NoSuchMethodException e) {
            Log.e("SmallChannel exception", e.getMessage());
            e.printStackTrace();
        } catch (SecurityException e) {
            Log.e("SmallChannel exception", e.getMessage());
            e.printStackTrace();
        } catch (IllegalAccessException e) {
            Log.e("SmallChannel exception", e.getMessage());
            e.printStackTrace();
        } catch (IllegalArgumentException e) {
            Log.e("SmallChannel exception", e.getMessage());
            e.printStackTrace();
        } catch (InvocationTargetException e) {
            Log.e("SmallChannel exception", String.valueOf(e.getCause()));
            e.printStackTrace();
        }
        return ret;
    }

    /**
     * Same pattern as getMacID, aimed at AppActivity.getLargeVersion(). It returns the target's
     * value as a string, or "" on failure.
     */
    public static String getLargeVersion() {

        String ret = "";
        Log.e("Interface.LargeVersion", appPackage);
        Class clazz = null;
        try {
            clazz = Class.forName(appPackage + ".AppActivity");
            Log.e("LargeVersion.json", "xxx");
            Method ctMethod = clazz.getMethod("getLargeVersion");
            Object obj = ctMethod.invoke(null);
            Log.e("LargeVersion", "version = " + obj.toString());
            ret = obj.toString();
        } catch (ClassNotFoundException e) {
            Log.e("LargeVersion exception", e.getMessage());
            e.printStackTrace();
        } catch (NoSuchMethodException e) {
            Log.e("LargeVersion exception", e.getMessage());
            e.printStackTrace();
        } catch (SecurityException e) {
            Log.e("LargeVersion exception", e.getMessage());
            e.printStackTrace();
        } catch (IllegalAccessException e) {
            Log.e("LargeVersion exception", e.getMessage());
            e.printStackTrace();
        } catch (IllegalArgumentException e) {
            Log.e("LargeVersion exception", e.getMessage());
            e.printStackTrace();
        } catch (InvocationTargetException e) {
            Log.e("LargeVersion exception", String.valueOf(e.getCause()));
            e.printStackTrace();
        }
        return ret;
    }

    /**
     * Passes data unchanged to AppActivity.reportData(String). Nothing is returned and nothing is
     * retried.
     */
    public static void reportData(String data) {
        Log.e("Interface.reportData", data);
        Class clazz = null;
        try {
            clazz = Class.forName(appPackage + ".AppActivity");
            Log.e("reportData.json", "xxx");
            Method ctMethod = clazz.getMethod("reportData", String.class);
            ctMethod.invoke(null, data);
        } catch (ClassNotFoundException e) {
            Log.e("reportData exception", e.getMessage());
            e.printStackTrace();
        } catch (NoSuchMethodException e) {
            Log.e("reportData exception", e.getMessage());
            e.printStackTrace();
        } catch (SecurityException e) {
            Log.e("reportData exception", e.getMessage());
            e.printStackTrace();
        } catch (IllegalAccessException e) {
            Log.e("reportData exception", e.getMessage());
            e.printStackTrace();
        } catch (IllegalArgumentException e) {
            Log.e("reportData exception", e.getMessage());
            e.printStackTrace();
        } catch (InvocationTargetException e) {
            Log.e("reportData exception", String.valueOf(e.getCause()));
            e.printStackTrace();
        }
    }

    /**
     * Returns the string form of AppActivity.getIMEI(), or "" after a caught failure. The value is
     * also written to the error log on success.
     */
    public static String getIMEI() {
        String ret = "";
        Log.e("Interface.getIMEI", "getIMEI");
        Class clazz = null;
        try {
            clazz = Class.forName(appPackage + ".AppActivity");
            Log.e("getIMEI.json", "xxx");
            Method ctMethod = clazz.getMethod("getIMEI");
            Object obj = ctMethod.invoke(null);
            Log.e("getIMEI", "imei = " + obj.toString());
            ret = obj.toString();
        } catch (ClassNotFoundException e) {
            Log.e("getIMEI exception", e.getMessage());
            e.printStackTrace();
        } catch (NoSuchMethodException e) {
            Log.e("getIMEI exception", e.getMessage());
            e.printStackTrace();
        } catch (SecurityException e) {
            Log.e("getIMEI exception", e.getMessage());
            e.printStackTrace();
        } catch (IllegalAccessException e) {
            Log.e("getIMEI exception", e.getMessage());
            e.printStackTrace();
        } catch (IllegalArgumentException e) {
            Log.e("getIMEI exception", e.getMessage());
            e.printStackTrace();
        } catch (InvocationTargetException e) {
            Log.e("getIMEI exception", String.valueOf(e.getCause()));
            e.printStackTrace();
        }
        return ret;
    }

    /**
     * Same pattern as getIMEI, aimed at AppActivity.getDeviceId(). It logs the value and returns
     * it, or "" on a caught failure.
     */
    public static String getDeviceId() {
        String ret = "";
        Log.e("Interface.getDeviceId", "getDeviceId");
        Class clazz = null;
        try {
            clazz = Class.forName(appPackage + ".AppActivity");
            Log.e("getDeviceId.json", "xxx");
            Method ctMethod = clazz.getMethod("getDeviceId");
            Object obj = ctMethod.invoke(null);
            Log.e("getDeviceId", "deviceid = " + obj.toString());
            ret = obj.toString();
        } catch (ClassNotFoundException e) {
            Log.e("getDeviceId exception", e.getMessage());
            e.printStackTrace();
        } catch (NoSuchMethodException e) {
            Log.e("getDeviceId exception", e.getMessage());
            e.printStackTrace();
        } catch (SecurityException e) {
            Log.e("getDeviceId exception", e.getMessage());
            e.printStackTrace();
        } catch (IllegalAccessException e) {
            Log.e("getDeviceId exception", e.getMessage());
            e.printStackTrace();
        } catch (IllegalArgumentException e) {
            Log.e("getDeviceId exception", e.getMessage());
            e.printStackTrace();
        } catch (InvocationTargetException e) {
            Log.e("getDeviceId exception", String.valueOf(e.getCause()));
            e.printStackTrace();
        }

        return ret;
    }

    /**
     * Forwards json to AppActivity.WXPayReq(String) and logs the string form of what the target
     * returns. That value is not passed back to the caller.
     */
    public static void WXPayReq(String json) {
        Log.e("Interface.WXPayReq", json);
        Class clazz = null;
        try {
            clazz = Class.forName(appPackage + ".AppActivity");
            Log.e("WXPayReq.json", "xxx");
            Method ctMethod = clazz.getMethod("WXPayReq", String.class);
            Object obj = ctMethod.invoke(null, json);
            Log.e("WXPayReq", "WXPayReq = " + obj.toString());
        } catch (ClassNotFoundException e) {
            Log.e("WXPayReq exception", e.getMessage());
            e.printStackTrace();
        } catch (NoSuchMethodException e) {
            Log.e("WXPayReq exception", e.getMessage());
            e.printStackTrace();
        } catch (SecurityException e) {
            Log.e("WXPayReq exception", e.getMessage());
            e.printStackTrace();
        } catch (IllegalAccessException e) {
            Log.e("WXPayReq exception", e.getMessage());
            e.printStackTrace();
        } catch (IllegalArgumentException e) {
            Log.e("WXPayReq exception", e.getMessage());
            e.printStackTrace();
        } catch (InvocationTargetException e) {
            Log.e("WXPayReq exception", String.valueOf(e.getCause()));
            e.printStackTrace();
        }
    }

    /**
     * Forwards json to AppActivity.WXShare(String). It ignores any return value and only logs a
     * marker once the call has completed.
     */
    public static void WXShare(String json) {
        Log.e("Interface.WXShare", json);
        Class clazz = null;
        try {
            clazz = Class.forName(appPackage + ".AppActivity");
            Log.e("WXShare.json", "xxx");
            Method ctMethod = clazz.getMethod("WXShare", String.class);
            ctMethod.invoke(null, json);
            Log.e("WXShare", "WXShare = ");
        } catch (ClassNotFoundException e) {
            Log.e("WXShare exception", e.getMessage());
            e.printStackTrace();
        } catch (NoSuchMethodException e) {
            Log.e("WXShare exception", e.getMessage());
            e.printStackTrace();
        } catch (SecurityException e) {
            Log.e("WXShare exception", e.getMessage());
            e.printStackTrace();
        } catch (IllegalAccessException e) {
            Log.e("WXShare exception", e.getMessage());
            e.printStackTrace();
        } catch (IllegalArgumentException e) {
            Log.e("WXShare exception", e.getMessage());
            e.printStackTrace();
        } catch (InvocationTargetException e) {
            Log.e("WXShare exception", String.valueOf(e.getCause()));
            e.printStackTrace();
        }
    }

    /**
     * Forwards data unchanged to AppActivity.AliPayReq(String). Caught failures are logged, and
     * the caller gets no indication of them.
     */
    public static void AliPayReq(String data) {
        Log.e("Interface.AliPayReq", data);
        Class clazz = null;

        try {
            clazz = Class.forName(appPackage + ".AppActivity");
            Log.e("AliPay.json", "xxx");
            Method ctMethod = clazz.getMethod("AliPayReq", String.class);
            ctMethod.invoke(null, data);
            Log.e("AliPay", "AliPay = ");
        } catch (ClassNotFoundException e) {
            Log.e("AliPayReq exception", e.getMessage());
            e.printStackTrace();
        } catch (NoSuchMethodException e) {
            Log.e("AliPayReq exception", e.getMessage());
            e.printStackTrace();
        } catch (SecurityException e) {
            Log.e("AliPayReq exception", e.getMessage());
            e.printStackTrace();
        } catch (IllegalAccessException e) {
            Log.e("AliPayReq exception", e.getMessage());
            e.printStackTrace();
        } catch (IllegalArgumentException e) {
            Log.e("AliPayReq exception", e.getMessage());
            e.printStackTrace();
        } catch (InvocationTargetException e) {
            Log.e("AliPayReq exception", String.valueOf(e.getCause()));
            e.printStackTrace();
        }
    }

    /**
     * Forwards data to AppActivity.ChannelPayReq(String), with the same logging and silent failure
     * as the other void forwarders.
     */
    public static void ChannelPayReq(String data) {
        Log.e("Interface.ChannelPayReq", data);
        Class clazz = null;

        try {
            clazz = Class.forName(appPackage + ".AppActivity");
            Log.e("ChannelPayReq.json", "xxx");
            Method ctMethod = clazz.getMethod("ChannelPayReq", String.class);
            ctMethod.invoke(null, data);
            Log.e("ChannelPayReq", "ChannelPayReq = ");
        } catch (ClassNotFoundException e) {
            Log.e("ChannelPayReq exception", e.getMessage());
            e.printStackTrace();
        } catch (NoSuchMethodException e) {
            Log.e("ChannelPayReq exception", e.getMessage());
            e.printStackTrace();
        } catch (SecurityException e) {
            Log.e("ChannelPayReq exception", e.getMessage());
            e.printStackTrace();
        } catch (IllegalAccessException e) {
            Log.e("ChannelPayReq exception", e.getMessage());
            e.printStackTrace();
        } catch (IllegalArgumentException e) {
            Log.e("ChannelPayReq exception", e.getMessage());
            e.printStackTrace();
        } catch (InvocationTargetException e) {
            Log.e("ChannelPayReq exception", String.valueOf(e.getCause()));
            e.printStackTrace();
        }
    }

    /**
     * Forwards data to AppActivity.startDownLoad(String). Every caught failure is logged under a
     * single tag whatever its type.
     */
    public static void startDownLoad(String data) {
        Log.e("Interface.startDownLoad", data);
        Class clazz = null;
        try {
            clazz = Class.forName(appPackage + ".AppActivity");
            Log.e("startDownLoad.json", "xxx");
            Method ctMethod = clazz.getMethod("startDownLoad", String.class);
            ctMethod.invoke(null, data);
            Log.e("startDownLoad", "startDownLoad = ");
        } catch (ClassNotFoundException e) {
            Log.e("startDownLoad.notClass", e.getMessage());
            e.printStackTrace();
        } catch (NoSuchMethodException e) {
            Log.e("startDownLoad.notClass", e.getMessage());
            e.printStackTrace();
        } catch (SecurityException e) {
            Log.e("startDownLoad.notClass", e.getMessage());
            e.printStackTrace();
        } catch (IllegalAccessException e) {
            Log.e("startDownLoad.notClass", e.getMessage());
            e.printStackTrace();
        } catch (IllegalArgumentException e) {
            Log.e("startDownLoad.notClass", e.getMessage());
            e.printStackTrace();
        } catch (InvocationTargetException e) {
            Log.e("startDownLoad.notClass", String.valueOf(e.getCause()));
            e.printStackTrace();
        }
    }

    /**
     * Calls the no-argument AppActivity.closeBanner(). getMethod is given no parameter types, so
     * only a zero-parameter overload matches.
     */
    public static void closeBanner() {
        Log.e("Interface.closeBanner", "vvvvvvv");
        Class clazz = null;
        try {
            clazz = Class.forName(appPackage + ".AppActivity");
            Log.e("closeBanner.json", "xxx");
            Method ctMethod = clazz.getMethod("closeBanner");
            ctMethod.invoke(null);
            Log.e("closeBanner", "closeBanner = ");
        } catch (ClassNotFoundException e) {
            Log.e("closeBanner.exception", e.getMessage());
            e.printStackTrace();
        } catch (NoSuchMethodException e) {
            Log.e("closeBanner.exception", e.getMessage());
            e.printStackTrace();
        } catch (SecurityException e) {
            Log.e("closeBanner.exception", e.getMessage());
            e.printStackTrace();
        } catch (IllegalAccessException e) {
            Log.e("closeBanner.exception", e.getMessage());
            e.printStackTrace();
        } catch (IllegalArgumentException e) {
            Log.e("closeBanner.exception", e.getMessage());
            e.printStackTrace();
        } catch (InvocationTargetException e) {
            Log.e("closeBanner.exception", String.valueOf(e.getCause()));
            e.printStackTrace();
        }
    }

    /**
     * Calls the no-argument AppActivity.closeInsertAd(). Unlike most forwarders, it logs the kind
     * of failure as fixed text and not the exception message.
     */
    public static void closeInsertAd() {
        Log.e("Interface.closeInsertAd", "xxxxx");
        Class clazz = null;
        try {
            clazz = Class.forName(appPackage + ".AppActivity");
            Log.e("closeInsertAd.json", "xxx");
            Method ctMethod = clazz.getMethod("closeInsertAd");
            ctMethod.invoke(null);
        } catch (ClassNotFoundException e) {
            // A missing class is logged without a stack trace, and the method returns with no
            // effect.
            Log.e("closeInsertAd.notClass", "AppActivity");
        } catch (NoSuchMethodException e) {
            Log.e("InterFace.closeInsertAd", "NoSuchMethodException");
            e.printStackTrace();
        } catch (SecurityException e) {
            Log.e("InterFace.closeInsertAd", "SecurityException");
            e.printStackTrace();
        } catch (IllegalAccessException e) {
            Log.e("InterFace.closeInsertAd", "IllegalAccessException");
            e.printStackTrace();
        } catch (IllegalArgumentException e) {
            Log.e("InterFace.closeInsertAd", "IllegalArgumentException");
            e.printStackTrace();
        } catch (InvocationTargetException e) {
            Log.e("InterFace.closeInsertAd", "InvocationTargetException");
            e.printStackTrace();
        }

    }

    /**
     * Asks AppActivity.isAppInstalled(String) about data and parses the string form of the answer
     * the way isWxAvilible does. The result is false after any caught failure.
     */
    public static boolean isAppInstalled(String data) {
        Log.e("Interface.startDownLoad", data);
        Class clazz = null;
        try {
            clazz = Class.forName(appPackage + ".AppActivity");
            Log.e("isAppInstalled.json", "xxx");
            Method ctMethod = clazz.getMethod("isAppInstalled", String.class);
            Object obj = ctMethod.invoke(null, data);
            // Only a result whose string form is "true", in any letter case, gives true here.
            Boolean res = new Boolean(obj.toString());
            Log.e("isAppInstalled", "xxxxxxxx" + res);
            return res;
        } catch (ClassNotFoundException e) {
            Log.e("AppInstalled.exception", e.getMessage());
            e.printStackTrace();
        } catch (NoSuchMethodException e) {
            Log.e("AppInstalled.exception", e.getMessage());
            e.printStackTrace();
        } catch (SecurityException e) {
            Log.e("AppInstalled.exception", e.getMessage());
            e.printStackTrace();
        } catch (IllegalAccessException e) {
            Log.e("AppInstalled.exception", e.getMessage());
            e.printStackTrace();
        } catch (IllegalArgumentException e) {
            Log.e("AppInstalled.exception", e.getMessage());
            e.printStackTrace();
        } catch (InvocationTargetException e) {
            Log.e("AppInstalled.exception", String.valueOf(e.getCause()));
            e.printStackTrace();
        }
        return false;
    }

    /**
     * Forwards data to AppActivity.startAppByPackName(String) and returns nothing. The caller
     * cannot tell whether anything was started.
     */
    public static void startAppByPackName(String data) {
        Log.e("Interface.startDownLoad", data);
        Class clazz = null;
        try {
            clazz = Class.forName(appPackage + ".AppActivity");
            Log.e("isAppInstalled.json", "xxx");
            Method ctMethod = clazz.getMethod("startAppByPackName", String.class);
            ctMethod.invoke(null, data);
        } catch (ClassNotFoundException e) {
            Log.e("startApp.exception", e.getMessage());
            e.printStackTrace();
        } catch (NoSuchMethodException e) {
            Log.e("startApp.exception", e.getMessage());
            e.printStackTrace();
        } catch (SecurityException e) {
            Log.e("startApp.exception", e.getMessage());
            e.printStackTrace();
        } catch (IllegalAccessException e) {
            Log.e("startApp.exception", e.getMessage());
            e.printStackTrace();
        } catch (IllegalArgumentException e) {
            Log.e("startApp.exception", e.getMessage());
            e.printStackTrace();
        } catch (InvocationTargetException e) {
            Log.e("startApp.exception", String.valueOf(e.getCause()));
            e.printStackTrace();
        }
    }

    /**
     * Forwards data to AppActivity.DrawCash(String), with the same catch-and-log handling as the
     * other void forwarders.
     */
    public static void DrawCash(String data) {
        Log.e("Interface.DrawCash", data);
        Class clazz = null;
        try {
            clazz = Class.forName(appPackage + ".AppActivity");
            Log.e("DrawCash.json", "xxx");
            Method ctMethod = clazz.getMethod("DrawCash", String.class);
            ctMethod.invoke(null, data);
        } catch (ClassNotFoundException e) {
            Log.e("DrawCash.exception msg", e.getMessage());
            e.printStackTrace();
        } catch (NoSuchMethodException e) {
            Log.e("DrawCash.exception msg", e.getMessage());
            e.printStackTrace();
        } catch (SecurityException e) {
            Log.e("DrawCash.exception msg", e.getMessage());
            e.printStackTrace();
        } catch (IllegalAccessException e) {
            Log.e("DrawCash.exception msg", e.getMessage());
            e.printStackTrace();
        } catch (IllegalArgumentException e) {
            Log.e("DrawCash.exception msg", e.getMessage());
            e.printStackTrace();
        } catch (InvocationTargetException e) {
            Log.e("DrawCash.exception msg", String.valueOf(e.getCause()));
            e.printStackTrace();
        }
    }

    /**
     * Forwards json to AppActivity.ChannelShare(String) and logs a fixed marker once the call has
     * returned.
     */
    public static void ChannelShare(String json) {
        Log.e("Interface.ChannelShare", json);
        Class clazz = null;
        try {
            clazz = Class.forName(appPackage + ".AppActivity");
            Log.e("ChannelShare.json", "xxx");
            Method ctMethod = clazz.getMethod("ChannelShare", String.class);
            ctMethod.invoke(null, json);
            Log.e("ChannelShare", "WXShare = ");
        } catch (ClassNotFoundException e) {
            Log.e("ChannelShare exception", e.getMessage());
            e.printStackTrace();
        } catch (NoSuchMethodException e) {
            Log.e("ChannelShare exception", e.getMessage());
            e.printStackTrace();
        } catch (SecurityException e) {
            Log.e("ChannelShare exception", e.getMessage());
            e.printStackTrace();
        } catch (IllegalAccessException e) {
            Log.e("ChannelShare exception", e.getMessage());
            e.printStackTrace();
        } catch (IllegalArgumentException e) {
            Log.e("ChannelShare exception", e.getMessage());
            e.printStackTrace();
        } catch (InvocationTargetException e) {
            Log.e("ChannelShare exception", String.valueOf(e.getCause()));
            e.printStackTrace();
        }
    }

    /**
     * Looks up the class in its own try block, so a missing class returns "" at once. Any later
     * reflection failure is caught separately and also leaves "".
     */
    public static String getAndroidID() {
        String ret = "";
        Log.e("Interface.getAndroidID", appPackage);
        Class clazz = null;
        try {
            clazz = Class.forName(appPackage + ".AppActivity");
        } catch (ClassNotFoundException e) {
            Log.e("getAndroidID.notClass", "AppActivity");
            // ret is still "" here, so this early return gives the same result as a failed method
            // call.
            return ret;
        }
        // clazz is known to be non-null from here on, so only the lookup and the invoke can still
        // fail.
        try {
            Log.e("getAndroidID.json", "xxx");
            Method ctMethod = clazz.getMethod("getAndroidID");
            Object obj = ctMethod.invoke(null);
            Log.e("getAndroidID", "channel = " + obj.toString());
            ret = obj.toString();
        } catch (NoSuchMethodException e) {
            Log.e("InterFace.SmallChannel", "NoSuchMethodException");
            e.printStackTrace();
        } catch (SecurityException e) {
            Log.e("InterFace.SmallChannel", "SecurityException");
            e.printStackTrace();
        } catch (IllegalAccessException e) {
            Log.e("InterFace.SmallChannel", "IllegalAccessException");
            e.printStackTrace();
        } catch (IllegalArgumentException e) {
            Log.e("InterFace.SmallChannel", "IllegalArgumentException");
            e.printStackTrace();
        } catch (InvocationTargetException e) {
            Log.e("InterFace.SmallChannel", "InvocationTargetException");
            e.printStackTrace();
        }
        return ret;
    }


    /**
     * Has the same two-stage structure as getAndroidID, aimed at the no-argument
     * AppActivity.GetoaId(). It returns "" either when the class is missing or when a later
     * reflection step fails.
     */
    public static String GetoaId() {
        String ret = "";
        Log.e("Interface.GetoaId", appPackage);
        Class clazz = null;
        try {
            clazz = Class.forName(appPackage + ".AppActivity");
        } catch (ClassNotFoundException e) {
            Log.e("SmallChannel.notClass", "AppActivity");
            return ret;
        }
        try {
            Log.e("GetoaId.json", "xxx");
            Method ctMethod = clazz.getMethod("GetoaId");
            Object obj = ctMethod.invoke(null);
            Log.e("GetoaId", "channel = " + obj.toString());
            ret = obj.toString();
        } catch (NoSuchMethodException e) {
            Log.e("InterFace.SmallChannel", "NoSuchMethodException");
            e.printStackTrace();
        } catch (SecurityException e) {
            Log.e("InterFace.SmallChannel", "SecurityException");
            e.printStackTrace();
        } catch (IllegalAccessException e) {
            Log.e("InterFace.SmallChannel", "IllegalAccessException");
            e.printStackTrace();
        } catch (IllegalArgumentException e) {
            Log.e("InterFace.SmallChannel", "IllegalArgumentException");
            e.printStackTrace();
        } catch (InvocationTargetException e) {
            Log.e("InterFace.SmallChannel", "InvocationTargetException");
            e.printStackTrace();
        }
        return ret;
    }


    /**
     * Calls the no-argument AppActivity.callLoginPage(). It returns nothing and logs failures
     * without passing them on to the caller.
     */
    public static void callLoginPage() {
        Log.e("Interface.callLoginPage", "jsonstr");
        Class clazz = null;
        try {
            clazz = Class.forName(appPackage + ".AppActivity");
            Log.e("ChannelShare.json", "xxx");
            Method ctMethod = clazz.getMethod("callLoginPage");
            ctMethod.invoke(null);
            Log.e("callLoginPage", "callLoginPage = ");
        } catch (ClassNotFoundException e) {
            Log.e("ChannelShare exception", e.getMessage());
            e.printStackTrace();
        } catch (NoSuchMethodException e) {
            Log.e("ChannelShare exception", e.getMessage());
            e.printStackTrace();
        } catch (SecurityException e) {
            Log.e("ChannelShare exception", e.getMessage());
            e.printStackTrace();
        } catch (IllegalAccessException e) {
            Log.e("ChannelShare exception", e.getMessage());
            e.printStackTrace();
        } catch (IllegalArgumentException e) {
            Log.e("ChannelShare exception", e.getMessage());
            e.printStackTrace();
        } catch (InvocationTargetException e) {
            Log.e("ChannelShare exception", String.valueOf(e.getCause()));
            e.printStackTrace();
        }


    }

    /**
     * Returns the target's value as a string straight from inside the try block. The final return
     * "" is reached only after a caught exception.
     */
    public static String getUserAgent() {
        Log.e("Interface.getUserAgent", "getUserAgent");
        Class clazz = null;
        try {
            clazz = Class.forName(appPackage + ".AppActivity");
            Log.e("getUserAgent.json", "xxx");
            Method ctMethod = clazz.getMethod("getUserAgent");
            Object obj = ctMethod.invoke(null);
            // The string form is returned without being stored or logged first.
            return obj.toString();
        } catch (ClassNotFoundException e) {
            Log.e("getAndroidID", "getAndroidID exception:" + e.getMessage());
            e.printStackTrace();
        } catch (NoSuchMethodException e) {
            Log.e("getAndroidID", "getAndroidID exception:" + e.getMessage());
            e.printStackTrace();
        } catch (SecurityException e) {
            Log.e("getAndroidID", "getAndroidID exception:" + e.getMessage());
            e.printStackTrace();
        } catch (IllegalAccessException e) {
            Log.e("getAndroidID", "getAndroidID exception:" + e.getMessage());
            e.printStackTrace();
        } catch (IllegalArgumentException e) {
            Log.e("getAndroidID", "getAndroidID exception:" + e.getMessage());
            e.printStackTrace();
        } catch (InvocationTargetException e) {
            Log.e("getAndroidID", "getAndroidID exception:" + e.getMessage());
            e.printStackTrace();

        }
        // Fallback for every caught failure. The caller cannot tell a failed call from a target
        // that really returned an empty string.
        return "";
    }


    /**
     * Same flow as getUserAgent, aimed at AppActivity.getUserIP(). The extra braces only enclose a
     * block and do not change the result.
     */
    public static String getUserIP() {
        Log.e("Interface.getUserIP", appPackage);
        Class clazz = null;
        {
            try {
                clazz = Class.forName(appPackage + ".AppActivity");
                Log.e("getUserIP.json", "xxx");
                Method ctMethod = clazz.getMethod("getUserIP");
                Object obj = ctMethod.invoke(null);
                return obj.toString();
            } catch (ClassNotFoundException e) {
                Log.e("getAndroidID", "getAndroidID exception:" + e.getMessage());
                e.printStackTrace();
            } catch (NoSuchMethodException e) {
                Log.e("getAndroidID", "getAndroidID exception:" + e.getMessage());
                e.printStackTrace();
            } catch (SecurityException e) {
                Log.e("getAndroidID", "getAndroidID exception:" + e.getMessage());
                e.printStackTrace();
            } catch (IllegalAccessException e) {
                Log.e("getAndroidID", "getAndroidID exception:" + e.getMessage());
                e.printStackTrace();
            } catch (IllegalArgumentException e) {
                Log.e("getAndroidID", "getAndroidID exception:" + e.getMessage());
                e.printStackTrace();
            } catch (InvocationTargetException e) {
                Log.e("getAndroidID", "getAndroidID exception:" + e.getMessage());
                e.printStackTrace();
            }
            // Reached only after a caught exception in the block above.
            return "";
        }

    }

    /**
     * Calls the no-argument AppActivity.getUserLocation() and discards any return value, so any
     * location result has to reach the rest of the program by some other route.
     */
    public static void getUserLocation() {
        Log.e("getUserLocation", appPackage);
        Class clazz = null;
        try {
            clazz = Class.forName(appPackage + ".AppActivity");
            Log.e("getUserLocation.json", "xxx");
            Method ctMethod = clazz.getMethod("getUserLocation");
            ctMethod.invoke(null);
        } catch (ClassNotFoundException e) {
            Log.e("getAndroidID", "getAndroidID exception:" + e.getMessage());
            e.printStackTrace();
        } catch (NoSuchMethodException e) {
            Log.e("getAndroidID", "getAndroidID exception:" + e.getMessage());
            e.printStackTrace();
        } catch (SecurityException e) {
            Log.e("getAndroidID", "getAndroidID exception:" + e.getMessage());
            e.printStackTrace();
        } catch (IllegalAccessException e) {
            Log.e("getAndroidID", "getAndroidID exception:" + e.getMessage());
            e.printStackTrace();
        } catch (IllegalArgumentException e) {
            Log.e("getAndroidID", "getAndroidID exception:" + e.getMessage());
            e.printStackTrace();
        } catch (InvocationTargetException e) {
            Log.e("getAndroidID", "getAndroidID exception:" + e.getMessage());
            e.printStackTrace();
        }
    }


	/**
	 * Unlike the other forwarders, this one passes a primitive argument. The orientation value is
	 * handed to AppActivity.changeOritation(int) unchanged.
	 */
	public static void changeOritation(int orientation) {
		Log.e("changeOritation", appPackage);
		Class clazz = null;
		try {
			clazz = Class.forName(appPackage + ".AppActivity");
			Log.e("changeOritation", "xxx");
			// The lookup must use int.class, not Integer.class, or no method is found. invoke
			// boxes orientation, and reflection unboxes it for the int parameter.
			Method ctMethod = clazz.getMethod("changeOritation", int.class);
			ctMethod.invoke(null, orientation);
		} catch (ClassNotFoundException e) {
			Log.e("getAndroidID", "getAndroidID exception:" + e.getMessage());
			e.printStackTrace();
		} catch (NoSuchMethodException e) {
			Log.e("getAndroidID", "getAndroidID exception:" + e.getMessage());
			e.printStackTrace();
		} catch (SecurityException e) {
			Log.e("getAndroidID", "getAndroidID exception:" + e.getMessage());
			e.printStackTrace();
		} catch (IllegalAccessException e) {
			Log.e("getAndroidID", "getAndroidID exception:" + e.getMessage());
			e.printStackTrace();
		} catch (IllegalArgumentException e) {
			Log.e("getAndroidID", "getAndroidID exception:" + e.getMessage());
			e.printStackTrace();
		} catch (InvocationTargetException e) {
			Log.e("getAndroidID", "getAndroidID exception:" + e.getMessage());
			e.printStackTrace();
		}
	}
}
