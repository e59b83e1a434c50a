/*
 * Joins four register data-processing groups into one OR alternative: shifted and extended
 * arithmetic, shifted logical and MoveRegisterPart2.
 */
package ru.galrivex.microtesk.model.armv8.op;

import ru.galrivex.microtesk.model.IsaPrimitive;
import ru.galrivex.microtesk.model.IsaPrimitiveInfo;
import ru.galrivex.microtesk.model.IsaPrimitiveInfoOr;
import ru.galrivex.microtesk.model.IsaPrimitiveKind;

public class ArmV8DataProcessingReg extends IsaPrimitive
{
	public static final String NAME="ArmV8DataProcessingReg";

	public static final IsaPrimitiveInfoOr INFO;

	static
	{
		new ArmV8DataProcessingReg();
		// Built once at class initialisation from the listed INFO objects, in the order written.
		INFO = new IsaPrimitiveInfoOr(IsaPrimitiveKind.OP, NAME, new IsaPrimitiveInfo[] {
		ArithmeticShiftedReg.INFO
		, ArithmeticExtendingReg.INFO
		, LogicalShiftedReg.INFO
		, MoveRegisterPart2.INFO
		});
	}

	private ArmV8DataProcessingReg()
	{
	}
}
