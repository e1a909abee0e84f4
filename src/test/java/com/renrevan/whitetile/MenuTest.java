/*
 * Checks the menu and the activity lifecycle through GameRun. It covers the menu labels and the ad
 * banner's place, the music switch and its saved setting across launches, and the back key. It
 * also covers pause and resume, and the rate flag in the default preferences. The pause checks
 * read the last log line under two tags.
 */
package com.renrevan.whitetile;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.preference.PreferenceManager;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;

import com.google.android.gms.ads.AdView;
import com.renrevan.whitetile.entity.Block;
import com.renrevan.whitetile.scene.GameScene;
import com.renrevan.whitetile.scene.MainScene;
import com.renrevan.whitetile.util.SharedUtil;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;

import java.util.Arrays;

public class MenuTest extends GameRun {

  /**
   * Finds the ad banner among the content view's direct children and throws if there is none.
   */
  private View banner() {
    ViewGroup content = activity.findViewById(android.R.id.content);
    for (int i = 0; i < content.getChildCount(); i++) {
      if (content.getChildAt(i) instanceof AdView) {
        return content.getChildAt(i);
      }
    }
    throw new AssertionError("no banner");
  }

  @Test
  public void launchShowsTheMenuTheBannerAtTheBottomAndTheInterstitial() {
    assertTrue(scene() instanceof MainScene);
    // Visible texts in tree order, which here are the four menu labels.
    assertEquals(Arrays.asList("CLASSIC", "UNLIMITED", "TIMER 30\"", "MUSIC: ON"), texts(scene()));
    assertEquals(View.VISIBLE, banner().getVisibility());
    // The banner's bottom equals its parent's height, so it sits on the bottom edge.
    assertEquals(((View) banner().getParent()).getHeight(), banner().getBottom());
    // A dialog is already showing right after launch.
    assertTrue(ShadowDialog.getLatestDialog().isShowing());
  }

  @Test
  public void classicHidesTheBannerAndOtherModesKeepIt() {
    menu(UNLIMITED);
    assertEquals(View.VISIBLE, banner().getVisibility());
    game().finish();
    menu(CLASSIC);
    // Opening classic makes the banner INVISIBLE, not GONE.
    assertEquals(View.INVISIBLE, banner().getVisibility());
  }

  @Test
  public void musicSwitchFlipsTheLabelAndTheSavedSettingAcrossLaunches() {
    // Quadrant 3 switches music from on to off.
    menu(MUSIC);
    assertTrue(texts(scene()).contains("MUSIC: OFF"));
    assertFalse(SharedUtil.getIsMusic(activity));
    menu(CLASSIC);
    tapBlacks(2);
    tap(block(0, 0));
    // With music off, not even the white tap's sound plays.
    assertTrue(played().isEmpty());

    // launch() builds a new activity, and the saved off setting survives it.
    launch();
    assertTrue(texts(scene()).contains("MUSIC: OFF"));
    menu(MUSIC);
    assertTrue(texts(scene()).contains("MUSIC: ON"));
    assertTrue(SharedUtil.getIsMusic(activity));
    // Turning music back on plays one sound, and one black tap adds another.
    assertEquals(1, played().size());
    menu(UNLIMITED);
    tapBlacks(1);
    assertEquals(2, played().size());
  }

  @Test
  public void backKeyLeavesAGameThenClosesTheMenu() {
    menu(TIMER);
    assertTrue(scene() instanceof GameScene);
    // A full down-and-up pair leaves the game. A second pair finishes the activity.
    activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
    activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
    assertTrue(scene() instanceof MainScene);
    assertFalse(activity.isFinishing());
    activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
    activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
    assertTrue(activity.isFinishing());
  }

  @Test
  public void pauseHoldsTheBoardTheClockAndTheBannerUntilResume() {
    menu(CLASSIC);
    tapBlacks(1);
    Block block = block(0, 1);
    float y = block.getY();
    // While stopped, a tap and 2 s of idling change neither the clock text nor the tile's Y.
    controller.pause().stop();
    CharSequence time = game().getTimerText().getText();
    tapBlacks(1);
    idle(2000);
    assertEquals(time, game().getTimerText().getText());
    assertEquals(y, block.getY(), 0);
    assertEquals("banner paused", last("Ads"));
    assertEquals("activityStop MainActivity", last("EasyTracker"));

    controller.start().resume();
    idle(1000);
    assertFalse(time.equals(game().getTimerText().getText()));
    // After resume the board moves on, so the tile's Y grows.
    assertTrue(block.getY() > y);
    assertEquals("banner resumed", last("Ads"));
    assertEquals("activityStart MainActivity", last("EasyTracker"));
  }

  private static String last(String tag) {
    java.util.List<ShadowLog.LogItem> logs = ShadowLog.getLogsForTag(tag);
    return logs.get(logs.size() - 1).msg;
  }

  @Test
  public void rateFlagIsKeptInTheDefaultPreferences() {
    // The flag defaults to false and is stored under the key "rate".
    assertFalse(SharedUtil.getRate(activity));
    SharedUtil.saveRate(activity, true);
    assertTrue(SharedUtil.getRate(activity));
    assertTrue(PreferenceManager.getDefaultSharedPreferences(activity).getBoolean("rate", false));
  }
}
