/*
 * Lazily created singleton Kind.OP group named ArmV8Bpu over three member groups, CondBranch,
 * UncondBranchImm and UncondBranchReg, in that order.
 */
package ru.galrivex.microtesk.model.armv8.metadata;

import ru.galrivex.microtesk.model.metadata.MetaData;
import ru.galrivex.microtesk.model.metadata.MetaGroup;

public final class ArmV8Bpu extends MetaGroup {
	private static ArmV8Bpu instance = null;
	
	public static ArmV8Bpu get() {
		if (null == instance) {
			instance = new ArmV8Bpu();
		}
		
		return instance;
	}

	private ArmV8Bpu() {
		super(MetaGroup.Kind.OP, "ArmV8Bpu", new MetaData[] {
				CondBranch.get(),
				UncondBranchImm.get(),
				UncondBranchReg.get()
				});
	}
}
