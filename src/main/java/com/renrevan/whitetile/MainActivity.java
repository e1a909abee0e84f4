/*
 * Runs the game engine activity, lays a bottom banner ad over the engine view, and loads an
 * interstitial that shows itself as soon as it loads. It also submits stored records to Play Games
 * leaderboards. A leaderboard request first saves the mode and score in fields. If the
 * GoogleApiClient is connected, it submits and opens the leaderboard list at once; otherwise it
 * calls connect, and onConnected later replays the saved request. Connection failures go through
 * BaseGameUtils resolution, whose result returns in onActivityResult under RC_SIGN_IN and
 * reconnects on success.
 */
package com.renrevan.whitetile;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;

import com.renrevan.whitetile.util.ConstantUtil;
import com.renrevan.whitetile.util.SharedUtil;
import com.google.analytics.tracking.android.EasyTracker;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.games.Games;
import com.google.android.gms.games.Player;
import com.google.android.gms.plus.Plus;
import com.google.example.games.basegameutils.BaseGameUtils;
import com.orange.ui.activity.GameActivity;
import com.orange.ui.launcher.GameLauncher;

public class MainActivity extends GameActivity
    implements ShowLeadersListener,
    GoogleApiClient.ConnectionCallbacks,
    GoogleApiClient.OnConnectionFailedListener {
  final String TAG = "MainActivity";
  private GoogleApiClient mGoogleApiClient;
  private static final int RC_RESOLVE = 5000;
  // Request code used to start the leaderboard UI.
  private static final int RC_UNUSED = 5001;
  private static final int RC_SIGN_IN = 9001;
  /**
   * Lets the first connection failure start a resolution without a click; onConnectionFailed
   * clears it after one attempt, so later failures need mSignInClicked.
   */
  private boolean mAutoStartSignInFlow = true;
  private boolean mSignInClicked = false;
  /**
   * Blocks a second resolution while one is pending; it is reset in onActivityResult, or at once
   * when the resolution cannot be started.
   */
  private boolean mResolvingConnectionFailure = false;
  /**
   * Holds the most recently created activity for getContext(); each onCreate replaces it.
   */
  private static Context sContext;
  private AdView mAdView;
  private InterstitialAd interstitial;
  /**
   * The pending leaderboard request, kept across the asynchronous sign-in so onConnected can
   * replay it; it defaults to classic mode with score 0.
   */
  private int mCurMode = ConstantUtil.MODE_CLASSIC_VALUE;
  private long mScore = 0;
  Button btn;

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);

    sContext = this;
    initBottomView();
    // Starting the load here means the interstitial appears right after launch, because its
    // onAdLoaded calls displayInterstitial.
    showInterstitialAd();

    // If building the client throws, mGoogleApiClient stays null; isSignedIn then reports false,
    // and onDestroy skips the disconnect.
    try {
      mGoogleApiClient = new GoogleApiClient.Builder(this)
          .addConnectionCallbacks(this)
          .addOnConnectionFailedListener(this)
          .addApi(Plus.API).addScope(Plus.SCOPE_PLUS_LOGIN)
          .addApi(Games.API).addScope(Games.SCOPE_GAMES)
          .build();
    } catch (Exception ex) {
    }
  }

  public void btnClick(View v) {
    // The 1L is only stored in mScore; the value actually submitted comes from SharedUtil in
    // updateScore.
    showLeaderboardsRequested(ConstantUtil.MODE_TIMER_VALUE, 1L);
  }

  @Override
  public GameLauncher CreateGameLauncher() {
    return new MainLauncher();
  }

  public static Context getContext() {
    return sContext;
  }

  /**
   * Application Lifecycle
   */
  @Override
  public void onStart() {
    super.onStart();
    try {
      EasyTracker.getInstance(this).activityStart(this);
    } catch (Exception ex) {
    }
  }

  @Override
  public void onStop() {
    super.onStop();
    try {
      EasyTracker.getInstance(this).activityStop(this);
    } catch (Exception ex) {
    }
  }

  public void onSignInButtonClicked() {
    // Marks the sign-in as user-started, so onConnectionFailed still attempts a resolution after
    // the automatic attempt is used up.
    mSignInClicked = true;
    mGoogleApiClient.connect();
  }

  /**
   * Expects a connected client. It picks the leaderboard by mode and submits a record read from
   * SharedUtil, not the score argument. Timer mode divides the record by 1000f and truncates, e.g.
   * 12345 submits 12. It then opens the list of all leaderboards.
   */
  public void updateScore(int mode, final long score) {
    if (mode == ConstantUtil.MODE_TIMER_VALUE) {
      Games.Leaderboards.submitScore(mGoogleApiClient, getString(R.string.lb_timer),
          (long) (SharedUtil.getRecord(this) / 1000f));
    } else if (mode == ConstantUtil.MODE_UNLIMITED_VALUE) {
      Games.Leaderboards.submitScore(mGoogleApiClient, getString(R.string.lb_uni),
          SharedUtil.getMoveNumbersRecord(this));
    } else {
      Games.Leaderboards.submitScore(mGoogleApiClient, getString(R.string.lb_classic),
          SharedUtil.getMoveNumbersRecordForTimerMode(this));
    }

    // RC_UNUSED is not handled in onActivityResult, so closing the leaderboard UI triggers
    // nothing.
    startActivityForResult(Games.Leaderboards.getAllLeaderboardsIntent(mGoogleApiClient),
        RC_UNUSED);
  }

  public void showLeaderboardsRequested(int mode, final long score) {
    // The request is saved before branching, so the sign-in path can replay it from onConnected.
    mCurMode = mode;
    mScore = score;

    try {
      if (isSignedIn()) {
        updateScore(mode, score);
      } else {
        onSignInButtonClicked();
      }
    } catch (Exception ex) {
      ex.printStackTrace();
    }
  }
  /**
   * Google Play GameHelper Wrapper interface
   */
  @Override
  public void onConnectionFailed(ConnectionResult connectionResult) {
    try {
      // Attempt to resolve the connection failure using BaseGameUtils.
      if (mResolvingConnectionFailure) {
        Log.d(TAG, "onConnectionFailed(): already resolving");
        return;
      }

      if (mSignInClicked || mAutoStartSignInFlow) {
        mAutoStartSignInFlow = false;
        mSignInClicked = false;
        mResolvingConnectionFailure = true;
        // When resolution could not be started, the flag is cleared so a later failure may try
        // again; otherwise the outcome arrives in onActivityResult.
        if (!BaseGameUtils.resolveConnectionFailure(this,
            mGoogleApiClient, connectionResult,
            RC_SIGN_IN, getString(R.string.signin_other_error))) {
          mResolvingConnectionFailure = false;
        }
      }
    } catch (Exception ex) {
      ex.printStackTrace();
    }
  }

  @Override
  public void onConnected(Bundle bundle) {
    Log.d(TAG, "onConnected(): connected to Google APIs");

    try {
      Player p = Games.Players.getCurrentPlayer(mGoogleApiClient);
      if (p == null) {
        Log.w(TAG, "mGamesClient.getCurrentPlayer() is NULL!");
      } else {
        p.getDisplayName();
      }

      // Replays the saved request on every connection, including reconnects after a suspension, so
      // each one submits again and reopens the leaderboard list.
      updateScore(mCurMode, mScore);
    } catch (Exception ex) {
      ex.printStackTrace();
    }

  }

  @Override
  public void onConnectionSuspended(int i) {
    // Attempt to reconnect
    Log.d(TAG, "onConnectionSuspended(): attempting to connect");
    try {
      mGoogleApiClient.connect();
    } catch (Exception ex) {
      ex.printStackTrace();
    }
  }

  private boolean isSignedIn() {
    return (mGoogleApiClient != null && mGoogleApiClient.isConnected());
  }

  @Override
  protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
    super.onActivityResult(requestCode, resultCode, intent);

    // Only sign-in results are handled here; every other request code passes through after super.
    if (requestCode == RC_SIGN_IN) {
      try {
        mSignInClicked = false;
        mResolvingConnectionFailure = false;
        // A successful resolution reconnects, which leads to onConnected and the replay of the
        // pending request.
        if (resultCode == RESULT_OK) {
          mGoogleApiClient.connect();
        } else {
          BaseGameUtils.showActivityResultError(this, requestCode, resultCode,
              R.string.signin_other_error);
        }
      } catch (Exception ex) {
        ex.printStackTrace();
      }
    }
  }

  @Override
  public void onLeaders(View view) {

  }

  @Override
  public void onSettings() {

  }
  /**
   * Ad
   */
  public void initBottomView() {
    mAdView = new AdView(this);
    mAdView.setAdSize(AdSize.SMART_BANNER);
    mAdView.setAdUnitId("ca-app-pub-0000000000000000/0000000000");
    AdRequest.Builder adRequestBuilder = new AdRequest.Builder();
    // Full width and wrapped height at the bottom centre; addContentView places the banner over
    // the engine's view instead of replacing it.
    FrameLayout.LayoutParams adViewLp = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.FILL_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT);
    adViewLp.gravity = Gravity.CENTER | Gravity.BOTTOM;
    addContentView(mAdView, adViewLp);
    mAdView.loadAd(adRequestBuilder.build());
    // A loaded banner becomes VISIBLE; a failed one becomes GONE, so it keeps no space on screen.
    mAdView.setAdListener(new AdListener() {
      @Override
      public void onAdLoaded() {
        super.onAdLoaded();
        System.err.println("loaded...");
        mAdView.setVisibility(View.VISIBLE);
      }

      @Override
      public void onAdFailedToLoad(int arg0) {
        super.onAdFailedToLoad(arg0);
        System.err.println("failed load...");
        mAdView.setVisibility(View.GONE);
      }

    });
  }

  public void showBottomView(final boolean visible) {
    try {
      // The change is posted to the UI thread, so this method can be called from any thread.
      // Hiding uses INVISIBLE, which unlike the GONE of a failed load keeps the banner's space.
      runOnUiThread(new Runnable() {

        @Override
        public void run() {
          if (mAdView != null) {
            if (visible) {
              mAdView.setVisibility(View.VISIBLE);
            } else {
              mAdView.setVisibility(View.INVISIBLE);
            }
          }
        }
      });
    } catch (Exception ex) {
      ex.printStackTrace();
    }
  }

  public void showInterstitialAd() {
    try {
      interstitial = new InterstitialAd(this);
      interstitial.setAdUnitId("ca-app-pub-0000000000000000/1111111111");

      AdRequest interstitialRequest = new AdRequest.Builder().build();
      interstitial.loadAd(interstitialRequest);
      interstitial.setAdListener(new AdListener() {
        @Override
        public void onAdLoaded() {
          displayInterstitial();
        }
      });
    } catch (Exception ex) {
      ex.printStackTrace();
    }
  }

  public void displayInterstitial() {
    try {
      // If the ad has not finished loading, nothing is shown and nothing is queued.
      if (interstitial.isLoaded()) {
        interstitial.show();
      }
    } catch (Exception ex) {
      ex.printStackTrace();
    }
  }

  @Override
  protected void onSetContentView() {
    System.err.println("-----onSetContentView-----");
    super.onSetContentView();
  }

  public void onResume() {
    super.onResume();
    // mAdView is created in onCreate, so it exists whenever resume, pause or destroy run.
    mAdView.resume();
  }

  public void onPause() {
    // The banner is paused before super.onPause, in the reverse order of onResume.
    mAdView.pause();
    super.onPause();
  }

  public void onDestroy() {
    mAdView.destroy();
    if (mGoogleApiClient != null) {
      mGoogleApiClient.disconnect();
    }
    super.onDestroy();
  }
}
