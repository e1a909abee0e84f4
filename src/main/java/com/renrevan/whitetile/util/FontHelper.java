/*
 * Lazily creates two bitmap fonts from font asset files and caches each in a static field, so
 * later calls return the same loaded instance. Both getters read the static engine in
 * MainLauncher, so that engine must be set before the first call.
 */
package com.renrevan.whitetile.util;

import com.renrevan.whitetile.MainLauncher;
import com.orange.engine.device.Device;
import com.orange.opengl.font.BitmapFont;

public class FontHelper {

    private static BitmapFont bitmapFont;
    private static BitmapFont bitmapBoldFont;

    public static BitmapFont getBitmapFont() {
        if (bitmapFont == null) {
            bitmapFont = new BitmapFont(MainLauncher.sEngine.getTextureManager(), Device.getDevice().getFileManage(), "font/11.fnt");
            // load() runs once, right after construction and before the font is returned.
            bitmapFont.load();
        }
        return bitmapFont;
    }

    public static BitmapFont getBitmapBoldFont() {
        if (bitmapBoldFont == null) {
            bitmapBoldFont = new BitmapFont(MainLauncher.sEngine.getTextureManager(), Device.getDevice().getFileManage(), "font/a2.fnt");
            bitmapBoldFont.load();
        }
        return bitmapBoldFont;
    }

}
