/*
 * Groups the four unsigned multiply variants, register and memory at byte and word width, under
 * the single name mul, so a mul operation can be any of them.
 */
package ru.galrivex.microtesk.model.x86.op;

import ru.galrivex.microtesk.model.IsaPrimitive;
import ru.galrivex.microtesk.model.IsaPrimitiveInfo;
import ru.galrivex.microtesk.model.IsaPrimitiveInfoOr;
import ru.galrivex.microtesk.model.IsaPrimitiveKind;

public abstract class mul extends IsaPrimitive
{
    public final static String NAME = "mul";

    private mul()
    {
    	// Does nothing
    }

    public final static IsaPrimitiveInfoOr INFO = new IsaPrimitiveInfoOr
    (
        IsaPrimitiveKind.OP,
        NAME,
        new IsaPrimitiveInfo[] {
			mul_r8.INFO, mul_m8.INFO,
    		mul_r16.INFO, mul_m16.INFO
        }
    );
}
