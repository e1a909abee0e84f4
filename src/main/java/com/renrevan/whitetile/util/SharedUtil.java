/*
 * Reads and writes small persisted values through Android SharedPreferences. A rate flag goes in
 * the default preferences file. A best time, two best move counts and a music switch go in the
 * private file named by SHARED_OG. Each setter opens an editor, puts one value and calls commit(),
 * which writes synchronously. Each getter returns a default when its key is absent.
 * Util.onShareRecord reads the three records to build its share text.
 */
package com.renrevan.whitetile.util;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

public class SharedUtil {

    public static final String rate_is = "rate";

    public static void saveRate(Context context, boolean is) {
        SharedPreferences sharedPreferences = PreferenceManager.getDefaultSharedPreferences(context);
        // The rate flag lives in the default preferences file rather than SHARED_OG, so clearing
        // one file leaves the other intact.
        sharedPreferences.edit().putBoolean(rate_is, is).commit();
    }

    public static boolean getRate(Context context) {
        SharedPreferences sharedPreferences = PreferenceManager.getDefaultSharedPreferences(context);
        return sharedPreferences.getBoolean(rate_is, false);
    }

    private static final String SHARED_OG = "Shared_og";

    private static final String RESULT_RECORD = "result_record";

    /**
     * Overwrites the stored value unconditionally, so checking whether the new value is better is
     * up to the caller. The value is in milliseconds, as Util divides it by 1000f for display.
     */
    public static void setRecord(Context pContext, long pMillisPass) {
        SharedPreferences user = pContext.getSharedPreferences(SHARED_OG, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = user.edit();
        editor.putLong(RESULT_RECORD, pMillisPass);
        editor.commit();
    }

    public static long getRecord(Context pContext) {
        SharedPreferences user = pContext.getSharedPreferences(SHARED_OG, Context.MODE_PRIVATE);
        // Returns 0 when no time has been saved yet.
        return user.getLong(RESULT_RECORD, 0);
    }

    private static final String RESULT_MOVENUM_RECORD = "result_movenumbers_record";

    /**
     * Holds the unlimited-mode step count, kept apart from the timer-mode count below.
     */
    public static void setMoveNumbersRecord(Context pContext, long pMoveNumbers) {
        SharedPreferences user = pContext.getSharedPreferences(SHARED_OG, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = user.edit();
        editor.putLong(RESULT_MOVENUM_RECORD, pMoveNumbers);
        editor.commit();
    }

    public static long getMoveNumbersRecord(Context pContext) {
        SharedPreferences user = pContext.getSharedPreferences(SHARED_OG, Context.MODE_PRIVATE);
        return user.getLong(RESULT_MOVENUM_RECORD, 0);
    }

    private static final String RESULT_MOVENUM_RECORD_FOR_TIMER30MODE = "result_movenumbers_record_fortimermode";

    public static void setMoveNumbersRecordForTimerMode(Context pContext, long pMoveNumbers) {
        SharedPreferences user = pContext.getSharedPreferences(SHARED_OG, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = user.edit();
        editor.putLong(RESULT_MOVENUM_RECORD_FOR_TIMER30MODE, pMoveNumbers);
        editor.commit();
    }

    public static long getMoveNumbersRecordForTimerMode(Context pContext) {
        SharedPreferences user = pContext.getSharedPreferences(SHARED_OG, Context.MODE_PRIVATE);
        // Returns 0 until a timer-mode count has been saved.
        return user.getLong(RESULT_MOVENUM_RECORD_FOR_TIMER30MODE, 0);
    }

    private static final String IS_USE_MUSIC = "is_music_open";

    public static void saveisUseMusic(Context pContext, boolean is) {
        SharedPreferences user = pContext.getSharedPreferences(SHARED_OG, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = user.edit();
        editor.putBoolean(IS_USE_MUSIC, is);
        editor.commit();
    }

    public static boolean getIsMusic(Context pContext) {
        SharedPreferences user = pContext.getSharedPreferences(SHARED_OG, Context.MODE_PRIVATE);
        // Defaults to true, so music counts as on until it is saved as off.
        return user.getBoolean(IS_USE_MUSIC, true);
    }
}
