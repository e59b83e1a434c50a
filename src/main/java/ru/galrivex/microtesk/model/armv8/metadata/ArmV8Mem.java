/*
 * Lazily created singleton Kind.OP group named ArmV8Mem with four member groups:
 * LoadStoreRegister, LoadStoreExclusive, then the non-exclusive and the exclusive
 * LoadAcquireStoreRelease groups, in that order.
 */
package ru.galrivex.microtesk.model.armv8.metadata;

import ru.galrivex.microtesk.model.metadata.MetaData;
import ru.galrivex.microtesk.model.metadata.MetaGroup;

public final class ArmV8Mem extends MetaGroup {
	private static ArmV8Mem instance = null;

	public static ArmV8Mem get() {
		if (null == instance) {
			instance = new ArmV8Mem();
		}

		return instance;
	}

	private ArmV8Mem() {
		super(MetaGroup.Kind.OP, "ArmV8Mem", new MetaData[] {
				LoadStoreRegister.get(),
				LoadStoreExclusive.get(),
				LoadAcquireStoreReleaseNonExclusive.get(),
				LoadAcquireStoreReleaseExclusive.get()
				});
	}
}
