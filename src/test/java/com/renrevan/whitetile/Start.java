/*
 * Launches MainActivity through Robolectric, runs what is waiting on the main looper, then only
 * prints and asserts nothing. The ad and client stubs answer through posts to the main looper, so
 * the idle call has to come before any reading, or their callbacks and log lines would not have
 * happened yet. It then reads the Text entities directly on the engine's top scene, the log lines
 * tagged Ads or EasyTracker, whether a dialog opened, and each AdView directly under the content
 * view.
 */
package com.renrevan.whitetile;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import com.google.android.gms.ads.AdView;

import com.orange.entity.Entity;
import com.orange.entity.text.Text;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;

/**
 * Starts the game under Robolectric, its host, and prints what the menu shows and what the ads did.
 * The default test run leaves it out: run it with mvn -B -q test -Dtest=Start.
 */
@RunWith(RobolectricTestRunner.class)
public class Start {

  @Test
  public void start() {
    MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
    shadowOf(Looper.getMainLooper()).idle();
    System.out.println("Menu:");
    for (Entity child : MainLauncher.sEngine.getScene().getChildren()) {
      if (child instanceof Text) {
        System.out.println("  " + ((Text) child).getText());
      }
    }
    for (ShadowLog.LogItem item : ShadowLog.getLogs()) {
      if (item.tag.equals("Ads") || item.tag.equals("EasyTracker")) {
        System.out.println(item.tag + ": " + item.msg);
      }
    }
    // Any dialog counts here, so an alert would also read true, not just the interstitial stub's
    // dialog.
    System.out.println("Interstitial shown: " + (ShadowDialog.getLatestDialog() != null));
    ViewGroup content = activity.findViewById(android.R.id.content);
    for (int i = 0; i < content.getChildCount(); i++) {
      View view = content.getChildAt(i);
      if (view instanceof AdView) {
        System.out.println("Banner: " + (view.getVisibility() == View.VISIBLE ? "shown" : "hidden")
            + ", " + view.getHeight() + " px high at y " + view.getTop());
      }
    }
  }
}
