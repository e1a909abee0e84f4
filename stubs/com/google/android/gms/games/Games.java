// Stand-in for Play Games (not served): leaderboards keep the scores submitted by leaderboard id,
// and the all-leaderboards Intent carries them as long extras under those ids.
package com.google.android.gms.games;

import android.content.Intent;

import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.GoogleApiClient;

import java.util.HashMap;
import java.util.Map;

public final class Games {

	public static final Api API = new Api();
	public static final String SCOPE_GAMES = "https://www.googleapis.com/auth/games";

	public static final String ACTION_SHOW_LEADERBOARDS = "com.google.android.gms.games.SHOW_LEADERBOARDS";

	private Games() {
	}

	public static final class Leaderboards {

		private static final Map<String, Long> sScores = new HashMap<String, Long>();

		public static void submitScore(GoogleApiClient pClient, String pLeaderboardId, long pScore) {
			// Keeps the last score even when it is lower, while the library's leaderboards keep
			// the player's best.
			sScores.put(pLeaderboardId, pScore);
		}

		public static Intent getAllLeaderboardsIntent(GoogleApiClient pClient) {
			Intent intent = new Intent(ACTION_SHOW_LEADERBOARDS);
			for (Map.Entry<String, Long> score : sScores.entrySet()) {
				intent.putExtra(score.getKey(), (long) score.getValue());
			}
			return intent;
		}
	}

	public static final class Players {

		/** The signed-in player, or null while the client is not connected. */
		public static Player getCurrentPlayer(GoogleApiClient pClient) {
			return pClient.isConnected() ? new Player(GoogleApiClient.getSignedInPlayer()) : null;
		}
	}
}
