/*
 * Joins eight system groups into one OR alternative, covering exception generation and return,
 * debug state, system register and system instructions, hints, barriers and architectural ops.
 */
package ru.galrivex.microtesk.model.armv8.op;

import ru.galrivex.microtesk.model.IsaPrimitive;
import ru.galrivex.microtesk.model.IsaPrimitiveInfo;
import ru.galrivex.microtesk.model.IsaPrimitiveInfoOr;
import ru.galrivex.microtesk.model.IsaPrimitiveKind;

public class ArmV8System extends IsaPrimitive
{
	public static final String NAME="ArmV8System";

	public static final IsaPrimitiveInfoOr INFO;

	static
	{
		new ArmV8System();
		// Built once at class initialisation from the listed INFO objects, in the order written.
		INFO = new IsaPrimitiveInfoOr(IsaPrimitiveKind.OP, NAME, new IsaPrimitiveInfo[] {
		ExceptionGeneration.INFO
		, ExceptionReturnOp.INFO
		, DebugState.INFO
		, SystemRegInstructions.INFO
		, SystemInstructions.INFO
		, HintInstructions.INFO
		, BarriersAndCLREX.INFO
		, SystemArchitectural.INFO
		});
	}

	private ArmV8System()
	{
	}
}
