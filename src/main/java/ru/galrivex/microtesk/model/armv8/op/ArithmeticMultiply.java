/*
 * Groups eighteen multiply ops into one OR alternative. These are madd, msub, mneg and mul with
 * their _32 forms, plus the signed sm* and unsigned um* long and high forms.
 */
package ru.galrivex.microtesk.model.armv8.op;

import ru.galrivex.microtesk.model.IsaPrimitive;
import ru.galrivex.microtesk.model.IsaPrimitiveInfo;
import ru.galrivex.microtesk.model.IsaPrimitiveInfoOr;
import ru.galrivex.microtesk.model.IsaPrimitiveKind;

public class ArithmeticMultiply extends IsaPrimitive
{
	public static final String NAME="ArithmeticMultiply";

	public static final IsaPrimitiveInfoOr INFO;

	static
	{
		new ArithmeticMultiply();
		// Built once at class initialisation from the listed INFO objects, in the order written.
		INFO = new IsaPrimitiveInfoOr(IsaPrimitiveKind.OP, NAME, new IsaPrimitiveInfo[] {
		madd.INFO
		, madd_32.INFO
		, msub.INFO
		, msub_32.INFO
		, mneg.INFO
		, mneg_32.INFO
		, mul.INFO
		, mul_32.INFO
		, smaddl.INFO
		, smsubl.INFO
		, smnegl.INFO
		, smull.INFO
		, smulh.INFO
		, umaddl.INFO
		, umsubl.INFO
		, umnegl.INFO
		, umull.INFO
		, umulh.INFO
		});
	}

	private ArithmeticMultiply()
	{
	}
}
