/*
 * Holds shared compile-time constants: the desired screen size, the app title, a key name, mode
 * labels with integer mode values, tile colour codes, game state codes, font names and music
 * toggle labels.
 */
package com.renrevan.whitetile.util;

public class ConstantUtil {
    public static final float DESIRED_SIZE = 480f;
    public static final String APP_NAME = "Don't step the white tile";

    public static final String KEY_MODE_GAME = "MODE_GAME_KEY";
    public static final int LIMITED_SEC_30 = 30;

    public static final int LINES_LEN = 50;
    public static final int COLOR_BLACK = 1;
    public static final int COLOR_WHITE = 0;

    public static final String CLASSIC_STR = "CLASSIC";
    /**
     * The mode values 1, 2 and 3 are what Util.onShareRecord compares to choose its share message.
     * Any other value leaves that message empty.
     */
    public static final int MODE_CLASSIC_VALUE = 1;

    public static final String UNLIMITED_STR = "UNLIMITED";
    public static final int MODE_UNLIMITED_VALUE = 2;

    public static final String TIMER_STR = "TIMER 30\"";
    public static final int MODE_TIMER_VALUE = 3;

    public static final int UNLIMITED_LEN = 999999;

    public static final int GAME_START = 1;
    public static final int GAME_OVER = 2;

    public static final String FONT_NAME_TIMER = "timer";
    public static final String FONT_NAME_RESULT = "Result";

    public static final String MUSIC_OFF = "MUSIC: OFF";
    public static final String MUSIC_ON = "MUSIC: ON";

}
