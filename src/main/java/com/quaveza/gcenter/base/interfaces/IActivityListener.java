/*
 * Declares one method per Activity lifecycle step and per result hook (new intent, activity
 * result, saved state, configuration change, permission result), each taking what the same-named
 * Activity method receives.
 */
package com.quaveza.gcenter.base.interfaces;

import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;

/**
 * Activity lifecycle and results, forwarded to the platform.
 */
public interface IActivityListener {
    void onStart();

    void onResume();

    void onPause();

    void onStop();

    void onRestart();

    void onDestroy();

    void onBackPressed();

    void onNewIntent(Intent intent);

    void onActivityResult(int requestCode, int resultCode, Intent data);

    void onSaveInstanceState(Bundle outState);

    void onConfigurationChanged(Configuration newConfig);

    void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults);
}
