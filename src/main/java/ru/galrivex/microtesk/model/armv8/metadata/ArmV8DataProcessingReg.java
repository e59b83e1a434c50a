/*
 * Lazily created singleton Kind.OP group with four members: ArithmeticShiftedReg,
 * ArithmeticExtendingReg, LogicalShiftedReg and MoveRegisterPart2. MoveRegisterPart1 belongs to
 * ArmV8DataProcessingImm instead, so the two parts sit under different parents.
 */
package ru.galrivex.microtesk.model.armv8.metadata;

import ru.galrivex.microtesk.model.metadata.MetaData;
import ru.galrivex.microtesk.model.metadata.MetaGroup;

public final class ArmV8DataProcessingReg extends MetaGroup {
	private static ArmV8DataProcessingReg instance = null;
	
	public static ArmV8DataProcessingReg get() {
		if (null == instance) {
			instance = new ArmV8DataProcessingReg();
		}
		
		return instance;
	}

	private ArmV8DataProcessingReg() {
		super(MetaGroup.Kind.OP, "ArmV8DataProcessingReg", new MetaData[] {
				ArithmeticShiftedReg.get(),
				ArithmeticExtendingReg.get(),
				LogicalShiftedReg.get(),
                                MoveRegisterPart2.get()
				});
	}
}
