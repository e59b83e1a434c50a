/*
 * Groups ten SUB variants, five on 8-bit operands and five on 16-bit operands, under one
 * IsaPrimitiveInfoOr named "SUB".
 */
package ru.galrivex.microtesk.model.x86.op;

import ru.galrivex.microtesk.model.IsaPrimitive;
import ru.galrivex.microtesk.model.IsaPrimitiveInfo;
import ru.galrivex.microtesk.model.IsaPrimitiveInfoOr;
import ru.galrivex.microtesk.model.IsaPrimitiveKind;

public abstract class SUB extends IsaPrimitive
{
	public static final String NAME = "SUB";
	
	/**
	 * Being abstract with a private constructor, the class only holds NAME and INFO.
	 */
	private SUB()
	{
	}
	
	public static final IsaPrimitiveInfoOr INFO = new IsaPrimitiveInfoOr(IsaPrimitiveKind.OP, NAME, new IsaPrimitiveInfo[]
	{
		SUB_M8R8.INFO,
		SUB_R8R8.INFO,
		SUB_R8M8.INFO,
		SUB_R8IMM8.INFO,
		SUB_M8IMM8.INFO,
		
		SUB_R16R16.INFO,
		SUB_R16M16.INFO,
		SUB_R16IMM16.INFO,
		SUB_M16IMM16.INFO,
		SUB_M16R16.INFO
	});
}
