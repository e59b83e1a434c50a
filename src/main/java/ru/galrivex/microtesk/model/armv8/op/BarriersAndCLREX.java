/*
 * Groups clrex, dsb, dmb and isb into one OR alternative, so any of the four can stand where
 * BarriersAndCLREX is expected.
 */
package ru.galrivex.microtesk.model.armv8.op;

import ru.galrivex.microtesk.model.IsaPrimitive;
import ru.galrivex.microtesk.model.IsaPrimitiveInfo;
import ru.galrivex.microtesk.model.IsaPrimitiveInfoOr;
import ru.galrivex.microtesk.model.IsaPrimitiveKind;

public class BarriersAndCLREX extends IsaPrimitive
{
	public static final String NAME="BarriersAndCLREX";

	public static final IsaPrimitiveInfoOr INFO;

	static
	{
		new BarriersAndCLREX();
		// Built once at class initialisation from the four listed INFO objects.
		INFO = new IsaPrimitiveInfoOr(IsaPrimitiveKind.OP, NAME, new IsaPrimitiveInfo[] {
		clrex.INFO
		, dsb.INFO
		, dmb.INFO
		, isb.INFO
		});
	}

	private BarriersAndCLREX()
	{
	}
}
