/*
 * Groups BRANCH_LABEL_IMM19 and BRANCH_IMM19 as alternatives under one MODE named
 * BRANCH_OFFSET_IMM19.
 */
package ru.galrivex.microtesk.model.armv8.mode;

import ru.galrivex.microtesk.model.IsaPrimitive;
import ru.galrivex.microtesk.model.IsaPrimitiveInfo;
import ru.galrivex.microtesk.model.IsaPrimitiveInfoOr;
import ru.galrivex.microtesk.model.IsaPrimitiveKind;

public class BRANCH_OFFSET_IMM19 extends IsaPrimitive
{
	public final static String NAME = "BRANCH_OFFSET_IMM19";
	
	private BRANCH_OFFSET_IMM19()
	{
	}

	// creates one instance when the class is loaded, before INFO
	static
	{
		new BRANCH_OFFSET_IMM19();
	}

	/**
	 * Each member's INFO is read here, which initializes that class, so the alternatives already
	 * exist when this array is built.
	 */
	public static final IsaPrimitiveInfoOr INFO = new IsaPrimitiveInfoOr(
			IsaPrimitiveKind.MODE,
			BRANCH_OFFSET_IMM19.NAME,
			new IsaPrimitiveInfo[] {
					BRANCH_LABEL_IMM19.INFO,
					BRANCH_IMM19.INFO
			});
}
