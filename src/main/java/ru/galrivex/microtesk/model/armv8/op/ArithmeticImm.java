/*
 * Groups thirteen immediate-operand ops into one OR alternative: add, add_lo12, adds, sub, subs,
 * cmp and cmn, plus _32 forms of all but add_lo12.
 */
package ru.galrivex.microtesk.model.armv8.op;

import ru.galrivex.microtesk.model.IsaPrimitive;
import ru.galrivex.microtesk.model.IsaPrimitiveInfo;
import ru.galrivex.microtesk.model.IsaPrimitiveInfoOr;
import ru.galrivex.microtesk.model.IsaPrimitiveKind;

public class ArithmeticImm extends IsaPrimitive
{
	public static final String NAME="ArithmeticImm";

	public static final IsaPrimitiveInfoOr INFO;

	static
	{
		new ArithmeticImm();
		// Built once at class initialisation from the INFO of each listed op.
		INFO = new IsaPrimitiveInfoOr(IsaPrimitiveKind.OP, NAME, new IsaPrimitiveInfo[] {
		add.INFO
		, add_lo12.INFO
		, adds.INFO
		, sub.INFO
		, subs.INFO
		, cmp.INFO
		, cmn.INFO
		, add_32.INFO
		, adds_32.INFO
		, sub_32.INFO
		, subs_32.INFO
		, cmp_32.INFO
		, cmn_32.INFO
		});
	}

	private ArithmeticImm()
	{
	}
}
