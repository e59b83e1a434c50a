/*
 * Root Kind.OP group named ArmIsa that nests six subgroups, from ArmV8DataProcessingImm to
 * ArmV8System. Its first get() triggers construction of each subgroup, and each subgroup's
 * constructor in turn builds its own members.
 */
package ru.galrivex.microtesk.model.armv8.metadata;

import ru.galrivex.microtesk.model.metadata.MetaData;
import ru.galrivex.microtesk.model.metadata.MetaGroup;

public final class ArmIsa extends MetaGroup {
	private static ArmIsa instance = null;

	public static ArmIsa get() {
		if (null == instance) {
			instance = new ArmIsa();
		}

		return instance;
	}

	private ArmIsa() {
		super(MetaGroup.Kind.OP, "ArmIsa", new MetaData[] {
				ArmV8DataProcessingImm.get(),
				ArmV8DataProcessingReg.get(),
				ArmV8IntegerMul.get(),
				ArmV8Bpu.get(),
				ArmV8Mem.get(),
				ArmV8System.get()
		});
	}

}
