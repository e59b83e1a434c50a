/*
 * Joins six instruction families into one OR alternative: immediate and register data processing,
 * integer multiply, branches, memory and system ops.
 */
package ru.galrivex.microtesk.model.armv8.op;

import ru.galrivex.microtesk.model.IsaPrimitive;
import ru.galrivex.microtesk.model.IsaPrimitiveInfo;
import ru.galrivex.microtesk.model.IsaPrimitiveInfoOr;
import ru.galrivex.microtesk.model.IsaPrimitiveKind;

public class ArmIsa extends IsaPrimitive
{
	public static final String NAME="ArmIsa";

	public static final IsaPrimitiveInfoOr INFO;

	static
	{
		new ArmIsa();
		// Reading each family's INFO here initialises those classes, which in turn build their own
		// OR groups.
		INFO = new IsaPrimitiveInfoOr(IsaPrimitiveKind.OP, NAME, new IsaPrimitiveInfo[] {
		ArmV8DataProcessingImm.INFO
		, ArmV8DataProcessingReg.INFO
		, ArmV8IntegerMul.INFO
		, ArmV8Bpu.INFO
		, ArmV8Mem.INFO
		, ArmV8System.INFO
		});
	}

	private ArmIsa()
	{
	}
}
