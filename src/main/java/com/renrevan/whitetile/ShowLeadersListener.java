/*
 * Callbacks for leaderboard and settings requests, implemented by MainActivity.
 */
package com.renrevan.whitetile;

import android.view.View;

public interface ShowLeadersListener {
  void onLeaders(View v);

  void onSettings();
}
