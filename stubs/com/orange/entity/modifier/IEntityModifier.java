// Stand-in for the engine's entity modifier and its listener.
package com.orange.entity.modifier;

import com.orange.entity.IEntity;
import com.orange.util.modifier.IModifier;

public interface IEntityModifier extends IModifier<IEntity> {

	interface IEntityModifierListener {
		void onModifierStarted(IModifier<IEntity> pModifier, IEntity pItem);

		void onModifierFinished(IModifier<IEntity> pModifier, IEntity pItem);
	}
}
