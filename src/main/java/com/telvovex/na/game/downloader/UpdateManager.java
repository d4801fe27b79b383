/*
 * Keeps one shared instance whose context and FileProvider authority must be set by init before
 * startDownLoad runs; the static methods read both from that instance. The download runs through
 * the framework's ApiServiceFactory off the calling thread. On success, the finished file is
 * posted to the main thread, turned into a content URI and handed to the installer; a failure is
 * only logged.
 */
package com.telvovex.na.game.downloader;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.support.v4.content.FileProvider;
import android.util.Log;

import com.norvarel.framework.http.ApiServiceFactory;
import com.norvarel.framework.http.RequestUtils;
import com.norvarel.framework.http.callback.DownloadCallback;
import com.norvarel.framework.http.model.APIStatus;
import com.norvarel.framework.http.model.DownloadInfo;
import com.norvarel.framework.http.model.RequestType;

import java.io.File;

/**
 * Downloads a game package to the app's external files ("download/<package>_<version>.apk") and
 * hands it to Android's package installer.
 */
public class UpdateManager {
    private static final String TAG = "UpdateManager";
    /**
     * Created eagerly, so getInstance needs no locking; its fields stay null until init.
     */
    private static final UpdateManager instance = new UpdateManager();
    private Context context;
    private String authority;

    public static UpdateManager getInstance() {
        return instance;
    }

    /** Keeps the application context and the FileProvider authority of the app's package. */
    public void init(Activity activity, String appPackage) {
        // The application context outlives the activity, so the installer can still be started
        // after that activity is gone.
        context = activity.getApplicationContext();
        // Must match the authority declared for the app's FileProvider, or getUriForFile throws in
        // install.
        authority = appPackage + ".fileprovider";
    }

    /**
     * Downloads downloadUrl in the background. pushId is the push that asked for the download; it
     * marks the job's log lines. extra is unused (callers pass "").
     */
    public static void startDownLoad(String packageName, String appVersion, String downloadUrl, String extra, final int pushId) {
        // Read from the shared instance; without a prior init this is null and the next line
        // throws a NullPointerException.
        final Context context = instance.context;
        // For example, packageName "pkg" and appVersion "1.2" give download/pkg_1.2.apk, so the
        // same pair always targets the same path.
        final File file = new File(context.getExternalFilesDir("download"), packageName + "_" + appVersion + ".apk");
        Log.i(TAG, "push " + pushId + ": downloading " + downloadUrl);
        DownloadInfo info = new DownloadInfo(file.getAbsolutePath());
        // false keeps the download off the calling thread, so onSuccess may arrive on a background
        // thread; that is why install is posted below.
        info.runOnCurrentThread = false;
        DownloadCallback callback = new DownloadCallback() {
            @Override
            public void onSuccess(Object result) {
                Log.i(TAG, "push " + pushId + ": downloaded " + file + " (" + file.length() + " bytes)");
                // Posted to the main looper so install always runs on the UI thread, whatever
                // thread delivered the callback.
                new Handler(Looper.getMainLooper()).post(new Runnable() {
                    @Override
                    public void run() {
                        install(context, file);
                    }
                });
            }

            @Override
            public void onFailed(APIStatus error) {
                // No retry and no notice to the user; the caller of startDownLoad never learns the
                // outcome.
                Log.e(TAG, "push " + pushId + ": download failed: " + error);
            }
        };
        ApiServiceFactory factory = new ApiServiceFactory();
        // createApi builds a Download-type service bound to callback, and download(downloadUrl)
        // supplies the request; factory.download writes the body to info's path and reports to
        // that same callback.
        factory.download(new RequestUtils.Builder(context), factory.createApi(RequestType.Download, callback).download(downloadUrl), info, callback);
    }

    private static void install(Context context, File file) {
        // getUriForFile throws if the provider's configured paths do not cover the external
        // download folder.
        Uri uri = FileProvider.getUriForFile(context, instance.authority, file);
        Intent intent = new Intent(Intent.ACTION_VIEW)
                .setDataAndType(uri, "application/vnd.android.package-archive")
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_GRANT_READ_URI_PERMISSION);
        context.startActivity(intent);
        Log.i(TAG, "installer started for " + file + " as " + uri);
    }
}
