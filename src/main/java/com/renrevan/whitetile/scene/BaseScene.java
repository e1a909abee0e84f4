/*
 * Abstract scene base whose subclasses must handle a touched Block.
 */
package com.renrevan.whitetile.scene;

import com.renrevan.whitetile.entity.Block;
import com.orange.entity.scene.Scene;

public abstract class BaseScene extends Scene {
	
	public abstract void touchBlock(Block pBlock);

}
