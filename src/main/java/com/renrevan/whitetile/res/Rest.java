/*
 * Resource key for the restart graphic and its one-entry descriptor path list.
 */
package com.renrevan.whitetile.res;

public class Rest {

	public static final String XML_GFX_GAME = "gfx/rest.xml";
	public static final String[] ALL_XML = { XML_GFX_GAME };
	
	public static final String RESTART = "restart";
	
}
