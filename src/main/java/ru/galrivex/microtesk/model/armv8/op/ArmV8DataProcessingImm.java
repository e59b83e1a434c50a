/*
 * Joins five immediate data-processing groups into one OR alternative: arithmetic, move,
 * PC-relative address calculation, extract and MoveRegisterPart1.
 */
package ru.galrivex.microtesk.model.armv8.op;

import ru.galrivex.microtesk.model.IsaPrimitive;
import ru.galrivex.microtesk.model.IsaPrimitiveInfo;
import ru.galrivex.microtesk.model.IsaPrimitiveInfoOr;
import ru.galrivex.microtesk.model.IsaPrimitiveKind;

public class ArmV8DataProcessingImm extends IsaPrimitive
{
	public static final String NAME="ArmV8DataProcessingImm";

	public static final IsaPrimitiveInfoOr INFO;

	static
	{
		new ArmV8DataProcessingImm();
		// Built once at class initialisation from the listed INFO objects, in the order written.
		INFO = new IsaPrimitiveInfoOr(IsaPrimitiveKind.OP, NAME, new IsaPrimitiveInfo[] {
		ArithmeticImm.INFO
		, MoveImm.INFO
		, PcAddrCalculation.INFO
		, ExtractReg.INFO
		, MoveRegisterPart1.INFO
		});
	}

	private ArmV8DataProcessingImm()
	{
	}
}
