/*
 * Checks each success-panel button after an unlimited game of three moves, and the activity's own
 * leaderboard path. The next started activity, or activity for result, is read from the
 * Robolectric shadow. Sign-in results are fed back with receiveResult, and idle(0) then runs what
 * the activity posts.
 */
package com.renrevan.whitetile;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.net.Uri;

import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.games.Games;
import com.orange.entity.sprite.ButtonSprite;
import com.renrevan.whitetile.entity.SuccGroup;
import com.renrevan.whitetile.scene.MainScene;
import com.renrevan.whitetile.util.SharedUtil;

import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowActivity;

import java.util.List;

public class PanelTest extends GameRun {

  /**
   * Positions in the panel's ButtonSprite list, matching the order in which SuccGroup attaches
   * them.
   */
  private static final int RESTART = 0, BACK = 1, SHARE = 2, LEADER = 3, MORE = 4;

  /** Plays an unlimited game of three moves and taps the success panel's button. */
  private void unlimitedPanel(int button) {
    menu(UNLIMITED);
    tapBlacks(3);
    tap(block(0, 0));
    idle(900);
    List<ButtonSprite> buttons = all(first(SuccGroup.class), ButtonSprite.class);
    tap(buttons.get(button));
    // Runs the tasks the click posted.
    idle(0);
  }

  @Test
  public void backReturnsToTheMenu() {
    unlimitedPanel(BACK);
    assertTrue(scene() instanceof MainScene);
  }

  @Test
  public void shareOpensAChooserWithTheModesRecord() {
    unlimitedPanel(SHARE);
    // Share wraps its intent in a chooser, and the inner intent's text carries the move count.
    Intent chooser = shadowOf(activity).getNextStartedActivity();
    assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
    Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
    assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).contains("moved forward 3 steps in the unlimited mode"));
  }

  @Test
  public void moreOpensTheStoreSearchOrTheWebPageWithoutAStoreApp() {
    unlimitedPanel(MORE);
    // Without activity checking the store intent counts as started, so its market scheme is seen.
    assertEquals("market", shadowOf(activity).getNextStartedActivity().getData().getScheme());

    // From here on only intents with a registered handler start. The store intent now fails, and
    // the https intent registered for a browser is expected instead.
    shadowOf(activity.getApplication()).checkActivities(true);
    Intent web = new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/search?q=pub:examplepublisher"));
    ResolveInfo browser = new ResolveInfo();
    browser.activityInfo = new android.content.pm.ActivityInfo();
    browser.activityInfo.packageName = "browser";
    browser.activityInfo.name = "Browser";
    shadowOf(activity.getPackageManager()).addResolveInfoForIntent(web, browser);
    tap(all(first(SuccGroup.class), ButtonSprite.class).get(MORE));
    assertEquals("https", shadowOf(activity).getNextStartedActivity().getData().getScheme());
  }

  @Test
  public void leaderSignsInThenSubmitsTheRecordAndOpensTheLeaderboards() {
    unlimitedPanel(LEADER);
    // The panel's leaderboard button first starts sign-in for a result, with request code 9001.
    ShadowActivity.IntentForResult signIn = shadowOf(activity).getNextStartedActivityForResult();
    assertEquals(GoogleApiClient.ACTION_SIGN_IN, signIn.intent.getAction());
    assertEquals(9001, signIn.requestCode);

    GoogleApiClient.setSignedInPlayer("Player One");
    // Feeding back RESULT_OK with a player signed in opens the leaderboards, carrying the 3 moves
    // under the lb_uni key.
    shadowOf(activity).receiveResult(signIn.intent, Activity.RESULT_OK, null);
    idle(0);
    ShadowActivity.IntentForResult leaders = shadowOf(activity).getNextStartedActivityForResult();
    assertEquals(Games.ACTION_SHOW_LEADERBOARDS, leaders.intent.getAction());
    assertEquals(3, leaders.intent.getLongExtra(activity.getString(R.string.lb_uni), -1));
  }

  @Test
  public void aCancelledSignInShowsTheErrorAndASignedInPlayerGoesStraightToTheLeaderboards() {
    // btnClick(null) is the activity's own leaderboard entry, with no panel involved.
    activity.btnClick(null);
    idle(0);
    ShadowActivity.IntentForResult signIn = shadowOf(activity).getNextStartedActivityForResult();
    // A cancelled sign-in shows signin_other_error and starts nothing else.
    shadowOf(activity).receiveResult(signIn.intent, Activity.RESULT_CANCELED, null);
    idle(0);
    assertEquals(activity.getString(R.string.signin_other_error),
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
    assertNull(shadowOf(activity).getNextStartedActivityForResult());

    GoogleApiClient.setSignedInPlayer("Player One");
    // A classic record of 12345 ms is expected under lb_timer as 12.
    SharedUtil.setRecord(activity, 12345);
    activity.btnClick(null);
    idle(0);
    Intent leaders = shadowOf(activity).getNextStartedActivityForResult().intent;
    assertEquals(12, leaders.getLongExtra(activity.getString(R.string.lb_timer), -1));

    // Still signed in, a second click goes straight to the leaderboards without a sign-in step.
    activity.btnClick(null);
    assertEquals(Games.ACTION_SHOW_LEADERBOARDS, shadowOf(activity).getNextStartedActivityForResult().intent.getAction());
  }
}
