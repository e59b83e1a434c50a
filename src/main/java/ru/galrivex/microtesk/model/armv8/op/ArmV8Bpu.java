/*
 * Joins the conditional branch, immediate unconditional branch and register unconditional branch
 * groups into one OR alternative.
 */
package ru.galrivex.microtesk.model.armv8.op;

import ru.galrivex.microtesk.model.IsaPrimitive;
import ru.galrivex.microtesk.model.IsaPrimitiveInfo;
import ru.galrivex.microtesk.model.IsaPrimitiveInfoOr;
import ru.galrivex.microtesk.model.IsaPrimitiveKind;

public class ArmV8Bpu extends IsaPrimitive
{
	public static final String NAME="ArmV8Bpu";

	public static final IsaPrimitiveInfoOr INFO;

	static
	{
		new ArmV8Bpu();
		// Built once at class initialisation from the three listed INFO objects.
		INFO = new IsaPrimitiveInfoOr(IsaPrimitiveKind.OP, NAME, new IsaPrimitiveInfo[] {
		CondBranch.INFO
		, UncondBranchImm.INFO
		, UncondBranchReg.INFO
		});
	}

	private ArmV8Bpu()
	{
	}
}
