/*
 * Groups twelve ops as one OR alternative: add, adds, sub, subs, cmn and cmp over an extended
 * register, each in a plain and a _32 form.
 */
package ru.galrivex.microtesk.model.armv8.op;

import ru.galrivex.microtesk.model.IsaPrimitive;
import ru.galrivex.microtesk.model.IsaPrimitiveInfo;
import ru.galrivex.microtesk.model.IsaPrimitiveInfoOr;
import ru.galrivex.microtesk.model.IsaPrimitiveKind;

public class ArithmeticExtendingReg extends IsaPrimitive
{
	public static final String NAME="ArithmeticExtendingReg";

	public static final IsaPrimitiveInfoOr INFO;

	static
	{
		new ArithmeticExtendingReg();
		// Built once at class initialisation from the listed INFO objects, kept in the order they
		// are written here.
		INFO = new IsaPrimitiveInfoOr(IsaPrimitiveKind.OP, NAME, new IsaPrimitiveInfo[] {
		add_ex_reg.INFO
		, add_ex_reg_32.INFO
		, adds_ex_reg.INFO
		, adds_ex_reg_32.INFO
		, sub_ex_reg.INFO
		, sub_ex_reg_32.INFO
		, subs_ex_reg.INFO
		, subs_ex_reg_32.INFO
		, cmn_ex_reg.INFO
		, cmn_ex_reg_32.INFO
		, cmp_ex_reg.INFO
		, cmp_ex_reg_32.INFO
		});
	}

	private ArithmeticExtendingReg()
	{
	}
}
