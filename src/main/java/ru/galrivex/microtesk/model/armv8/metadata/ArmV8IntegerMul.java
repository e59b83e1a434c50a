/*
 * Lazily created singleton Kind.OP group joining ArithmeticMultiply and ArithmeticDivide, in that
 * order. ArmIsa lists it as its third child.
 */
package ru.galrivex.microtesk.model.armv8.metadata;

import ru.galrivex.microtesk.model.metadata.MetaData;
import ru.galrivex.microtesk.model.metadata.MetaGroup;

public final class ArmV8IntegerMul extends MetaGroup {
	private static ArmV8IntegerMul instance = null;
	
	public static ArmV8IntegerMul get() {
		if (null == instance) {
			instance = new ArmV8IntegerMul();
		}
		
		return instance;
	}

	private ArmV8IntegerMul() {
		super(MetaGroup.Kind.OP, "ArmV8IntegerMul", new MetaData[] {
				ArithmeticMultiply.get(),
				ArithmeticDivide.get()
				});
	}
}
