/*
 * Groups BRANCH_LABEL_IMM14 and BRANCH_IMM14 as alternatives under one MODE named
 * BRANCH_OFFSET_IMM14.
 */
package ru.galrivex.microtesk.model.armv8.mode;

import ru.galrivex.microtesk.model.IsaPrimitive;
import ru.galrivex.microtesk.model.IsaPrimitiveInfo;
import ru.galrivex.microtesk.model.IsaPrimitiveInfoOr;
import ru.galrivex.microtesk.model.IsaPrimitiveKind;

public class BRANCH_OFFSET_IMM14 extends IsaPrimitive
{
	public final static String NAME = "BRANCH_OFFSET_IMM14";
	
	private BRANCH_OFFSET_IMM14()
	{
	}

	// creates one instance when the class is loaded, before INFO
	static
	{
		new BRANCH_OFFSET_IMM14();
	}

	/**
	 * Reading each member's INFO here initializes that class, so its INFO object already exists
	 * when this array is built.
	 */
	public static final IsaPrimitiveInfoOr INFO = new IsaPrimitiveInfoOr(
			IsaPrimitiveKind.MODE,
			BRANCH_OFFSET_IMM14.NAME,
			new IsaPrimitiveInfo[] {
					BRANCH_LABEL_IMM14.INFO,
					BRANCH_IMM14.INFO
			});
}
