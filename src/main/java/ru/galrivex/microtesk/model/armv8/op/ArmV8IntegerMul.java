/*
 * Joins the multiply and divide groups into one OR alternative, so either family can stand where
 * ArmV8IntegerMul is expected.
 */
package ru.galrivex.microtesk.model.armv8.op;

import ru.galrivex.microtesk.model.IsaPrimitive;
import ru.galrivex.microtesk.model.IsaPrimitiveInfo;
import ru.galrivex.microtesk.model.IsaPrimitiveInfoOr;
import ru.galrivex.microtesk.model.IsaPrimitiveKind;

public class ArmV8IntegerMul extends IsaPrimitive
{
	public static final String NAME="ArmV8IntegerMul";

	public static final IsaPrimitiveInfoOr INFO;

	static
	{
		new ArmV8IntegerMul();
		// Built once at class initialisation from the two listed INFO objects.
		INFO = new IsaPrimitiveInfoOr(IsaPrimitiveKind.OP, NAME, new IsaPrimitiveInfo[] {
		ArithmeticMultiply.INFO
		, ArithmeticDivide.INFO
		});
	}

	private ArmV8IntegerMul()
	{
	}
}
