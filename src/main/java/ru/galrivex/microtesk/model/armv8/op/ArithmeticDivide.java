/*
 * Groups sdiv, udiv and their _32 forms into one OR alternative, so that any of these four can
 * stand where ArithmeticDivide is expected.
 */
package ru.galrivex.microtesk.model.armv8.op;

import ru.galrivex.microtesk.model.IsaPrimitive;
import ru.galrivex.microtesk.model.IsaPrimitiveInfo;
import ru.galrivex.microtesk.model.IsaPrimitiveInfoOr;
import ru.galrivex.microtesk.model.IsaPrimitiveKind;

public class ArithmeticDivide extends IsaPrimitive
{
	public static final String NAME="ArithmeticDivide";

	public static final IsaPrimitiveInfoOr INFO;

	static
	{
		new ArithmeticDivide();
		// INFO is built once, when the class is initialised, by reading the INFO of each listed
		// op.
		INFO = new IsaPrimitiveInfoOr(IsaPrimitiveKind.OP, NAME, new IsaPrimitiveInfo[] {
		sdiv.INFO
		, sdiv_32.INFO
		, udiv.INFO
		, udiv_32.INFO
		});
	}

	private ArithmeticDivide()
	{
	}
}
