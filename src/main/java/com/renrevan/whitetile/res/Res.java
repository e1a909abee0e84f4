/*
 * String names of the title, mode, tip and button graphics, plus the XML descriptor path that
 * defines them, held alone in ALL_XML.
 */
package com.renrevan.whitetile.res;

public class Res {

	public static final String XML_GFX_GAME = "gfx/game.xml";
	public static final String[] ALL_XML = { XML_GFX_GAME };
	
	public static final String GAME_TITEL = "game_titel";
	public static final String GAME_MODEL = "game_model";
	public static final String GAME_TIP = "game_tip";
	public static final String BTN_START = "btn_start";
	public static final String BTN_BACK = "btn_back";
	public static final String BTN_AGAIN = "btn_again";
	
}
