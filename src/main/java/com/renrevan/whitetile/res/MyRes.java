/*
 * Constant keys for graphics regions and the path of the XML descriptor that declares them.
 * ALL_XML gathers that single path into an array.
 */
package com.renrevan.whitetile.res;

public class MyRes {

	public static final String XML_GFX_GAME = "gfx/myres.xml";
	public static final String[] ALL_XML = { XML_GFX_GAME };

    public static final String BACK = "back";
	public static final String SH = "sh";
	public static final String SHARE = "share";
	public static final String LEADER = "leader";
	public static final String MORE = "more";
	public static final String RESTART = "restart";
	public static final String RESTART2 = "restart2";
	
}
