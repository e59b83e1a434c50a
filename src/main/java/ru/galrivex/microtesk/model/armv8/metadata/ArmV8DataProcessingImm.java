/*
 * Lazily created singleton Kind.OP group with five members: ArithmeticImm, MoveImm,
 * PcAddrCalculation, ExtractReg and MoveRegisterPart1. ArmIsa lists it as its first child.
 */
package ru.galrivex.microtesk.model.armv8.metadata;

import ru.galrivex.microtesk.model.metadata.MetaData;
import ru.galrivex.microtesk.model.metadata.MetaGroup;

public final class ArmV8DataProcessingImm extends MetaGroup {
	private static ArmV8DataProcessingImm instance = null;
	
	public static ArmV8DataProcessingImm get() {
		if (null == instance) {
			instance = new ArmV8DataProcessingImm();
		}
		
		return instance;
	}

	private ArmV8DataProcessingImm() {
		super(MetaGroup.Kind.OP, "ArmV8DataProcessingImm", new MetaData[] {
				ArithmeticImm.get(),
				MoveImm.get(),
				PcAddrCalculation.get(),
				ExtractReg.get(),
				MoveRegisterPart1.get()
				});
	}
}
