/*
 * Lazily created singleton Kind.OP group named ArmV8System with eight members, starting with
 * ExceptionGeneration and ending with SystemArchitectural. It is the last child ArmIsa lists, so
 * its get() is the last one ArmIsa's constructor calls.
 */
package ru.galrivex.microtesk.model.armv8.metadata;

import ru.galrivex.microtesk.model.metadata.MetaData;
import ru.galrivex.microtesk.model.metadata.MetaGroup;

public final class ArmV8System extends MetaGroup {
	private static ArmV8System instance = null;

	public static ArmV8System get() {
		if (null == instance) {
			instance = new ArmV8System();
		}

		return instance;
	}

	private ArmV8System() {
		super(MetaGroup.Kind.OP, "ArmV8System", new MetaData[] {
				ExceptionGeneration.get(),
				ExceptionReturnOp.get(),
				DebugState.get(),
				SystemRegInstructions.get(),
				SystemInstructions.get(),
				HintInstructions.get(),
				BarriersAndCLREX.get(),
				SystemArchitectural.get()
				});
	}
}
