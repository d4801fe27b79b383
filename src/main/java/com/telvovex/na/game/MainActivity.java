/*
 * Forwards each lifecycle and system callback of the engine's activity to a static AppActivity
 * method, each one after the matching superclass call. AppActivity gets the activity object only
 * once, through init in onCreate; every later call passes no activity, only the callback's own
 * arguments. Back presses are the exception: they go to AppActivity alone.
 */
package com.telvovex.na.game;

import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;

import org.cocos2dx.lib.Cocos2dxActivity;

/**
 * The game's launcher Activity: starts AppActivity and hands it each lifecycle call and result.
 */
public class MainActivity extends Cocos2dxActivity {

  @Override protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // Runs after super.onCreate, so the engine's own setup is done before AppActivity first sees
    // the activity.
    AppActivity.init(this);
  }

  @Override protected void onStart() {
    super.onStart();
    AppActivity.onStart();
  }

  @Override protected void onResume() {
    super.onResume();
    AppActivity.onResume();
  }

  @Override protected void onPause() {
    super.onPause();
    AppActivity.onPause();
  }

  @Override protected void onStop() {
    super.onStop();
    AppActivity.onStop();
  }

  @Override protected void onRestart() {
    super.onRestart();
    AppActivity.onRestart();
  }

  @Override protected void onDestroy() {
    super.onDestroy();
    // Forwarded after super.onDestroy, so AppActivity's cleanup follows the engine's.
    AppActivity.onDestroy();
  }

  /** The SDK decides whether the game closes, so the Activity does not finish here. */
  @Override public void onBackPressed() {
    AppActivity.onBackPressed();
  }

  @Override protected void onNewIntent(Intent intent) {
    super.onNewIntent(intent);
    AppActivity.onNewIntent(intent);
  }

  @Override protected void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
    // Results for activities started from this activity come back here and reach AppActivity
    // unchanged.
    AppActivity.onActivityResult(requestCode, resultCode, data);
  }

  @Override protected void onSaveInstanceState(Bundle outState) {
    super.onSaveInstanceState(outState);
    AppActivity.onSaveInstanceState(outState);
  }

  @Override public void onConfigurationChanged(Configuration newConfig) {
    super.onConfigurationChanged(newConfig);
    AppActivity.onConfigurationChanged(newConfig);
  }

  @Override public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
    super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    // The arrays arrive as delivered; grantResults[i] is the outcome for permissions[i].
    AppActivity.onRequestPermissionsResult(requestCode, permissions, grantResults);
  }
}
