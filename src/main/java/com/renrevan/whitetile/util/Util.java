/*
 * Helpers that launch Android intents and draw random numbers. onMore opens a store search through
 * a market: URI and, if no activity handles it, retries with a web URL. onShareRecord picks a
 * message for the given mode using the records stored by SharedUtil, passes it into a string
 * resource and shows a share chooser.
 */
package com.renrevan.whitetile.util;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.renrevan.whitetile.R;

import java.util.Random;

public class Util {

    private static String mMoreUrl = "market://search?q=pub:examplepublisher";

    public static void onMore(Context context) {
        try {
            context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(mMoreUrl)));
        } catch (ActivityNotFoundException anfe) {
            // This fallback launch sits outside the try, so an exception thrown here reaches the
            // caller.
            context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/search?q=pub:examplepublisher")));
        }
    }

    public static void onShareRecord(Context context, int modeValue) {

        String content = "";
        if (modeValue == ConstantUtil.MODE_CLASSIC_VALUE) {
            // The stored record is in milliseconds, and dividing by 1000f gives fractional
            // seconds, e.g. 25300 becomes 25.3.
            content = "I am playing game 'Don't tap white tile' and " +
                    "it takes me " + SharedUtil.getRecord(context) / 1000f + " seconds " +
                    "to pass the classic mode.\u3000Do you want to try it and have a competition with me?";
        } else if (modeValue == ConstantUtil.MODE_TIMER_VALUE) {
            content = "I am playing game (Don't tap white tile) and " +
                    "I have moved forward " + SharedUtil.getMoveNumbersRecordForTimerMode(context) + " steps in the timer mode.\u3000Do you want to try it and have a competition with me?";
        } else if (modeValue == ConstantUtil.MODE_UNLIMITED_VALUE) {
            content = "I am playing game (Don't tap white tile) and " +
                    "I have moved forward " + SharedUtil.getMoveNumbersRecord(context) + " steps in the unlimited mode.\u3000Do you want to try it and have a competition with me?";
        }

        Intent sharingIntent = new Intent(android.content.Intent.ACTION_SEND);
        sharingIntent.setType("text/plain");
        sharingIntent.putExtra(android.content.Intent.EXTRA_SUBJECT, "");
        // The mode text is the format argument of tell_a_friend_sms. An unrecognised mode passes
        // an empty string.
        sharingIntent.putExtra(android.content.Intent.EXTRA_TEXT, context.getString(R.string.tell_a_friend_sms, content));
        context.startActivity(Intent.createChooser(sharingIntent, context.getString(R.string.tell_a_friend)));
    }

    /**
     * max must be positive, or nextInt throws IllegalArgumentException. A new Random is built on
     * each call.
     */
    public static int getRandomInt(int max) {
        Random rdm = new Random();
        return rdm.nextInt(max);
        //有返回值,返回一个在0到n(不包括n)之间的随机值。
        //提示，rdm.nextInt()这样写这会返回任意的int型随机数（包括负值）。
    }
}
