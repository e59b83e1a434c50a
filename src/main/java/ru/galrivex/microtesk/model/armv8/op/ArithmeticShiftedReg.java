/*
 * Groups twelve ops as one OR alternative: add, adds, sub, subs, cmn and cmp over a shifted
 * register, each in a plain and a _32 form.
 */
package ru.galrivex.microtesk.model.armv8.op;

import ru.galrivex.microtesk.model.IsaPrimitive;
import ru.galrivex.microtesk.model.IsaPrimitiveInfo;
import ru.galrivex.microtesk.model.IsaPrimitiveInfoOr;
import ru.galrivex.microtesk.model.IsaPrimitiveKind;

public class ArithmeticShiftedReg extends IsaPrimitive
{
	public static final String NAME="ArithmeticShiftedReg";

	public static final IsaPrimitiveInfoOr INFO;

	static
	{
		new ArithmeticShiftedReg();
		// Built once at class initialisation from the listed INFO objects, in the order written.
		INFO = new IsaPrimitiveInfoOr(IsaPrimitiveKind.OP, NAME, new IsaPrimitiveInfo[] {
		add_sh_reg.INFO
		, add_sh_reg_32.INFO
		, adds_sh_reg.INFO
		, adds_sh_reg_32.INFO
		, sub_sh_reg.INFO
		, sub_sh_reg_32.INFO
		, subs_sh_reg.INFO
		, subs_sh_reg_32.INFO
		, cmn_sh_reg.INFO
		, cmn_sh_reg_32.INFO
		, cmp_sh_reg.INFO
		, cmp_sh_reg_32.INFO
		});
	}

	private ArithmeticShiftedReg()
	{
	}
}
