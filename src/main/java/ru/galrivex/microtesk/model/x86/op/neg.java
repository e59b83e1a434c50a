/*
 * Groups the four negate variants, register and memory at byte and word width, under the single
 * name neg, so a neg operation may be any of them.
 */
package ru.galrivex.microtesk.model.x86.op;

import ru.galrivex.microtesk.model.IsaPrimitive;
import ru.galrivex.microtesk.model.IsaPrimitiveInfo;
import ru.galrivex.microtesk.model.IsaPrimitiveInfoOr;
import ru.galrivex.microtesk.model.IsaPrimitiveKind;

public abstract class neg extends IsaPrimitive {
    
    public final static String NAME = "neg";

    private neg() {
	// Does nothing
    }
    
    public final static IsaPrimitiveInfoOr INFO = new IsaPrimitiveInfoOr
    (
        IsaPrimitiveKind.OP,
        NAME,
        new IsaPrimitiveInfo[] {
	    neg_r8.INFO, neg_m8.INFO,
    	    neg_r16.INFO, neg_m16.INFO
        }
    );
}
