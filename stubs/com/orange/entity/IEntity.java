// Stand-in for the engine's entity type, as modifiers and the game's code use it.
package com.orange.entity;

import com.orange.entity.modifier.IEntityModifier;
import com.orange.util.color.Color;

public interface IEntity {

	float getY();

	void setY(float pY);

	void setColor(Color pColor);

	void setScale(float pScale);

	void registerEntityModifier(IEntityModifier pModifier);
}
