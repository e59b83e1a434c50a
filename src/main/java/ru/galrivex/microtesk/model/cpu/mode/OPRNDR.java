/*
 * Declares the right-operand mode as a choice of OPRNDL or IMM. A right operand may therefore be
 * memory, a register or an immediate, while a left operand cannot be an immediate.
 */
package ru.galrivex.microtesk.model.cpu.mode;

import ru.galrivex.microtesk.model.IsaPrimitive;
import ru.galrivex.microtesk.model.IsaPrimitiveInfo;
import ru.galrivex.microtesk.model.IsaPrimitiveInfoOr;
import ru.galrivex.microtesk.model.IsaPrimitiveKind;

public abstract class OPRNDR extends IsaPrimitive {
    public static final String NAME = "OPRNDR";
  
    private OPRNDR() {}
    
    public final static IsaPrimitiveInfoOr INFO = 
            new IsaPrimitiveInfoOr(
                    IsaPrimitiveKind.MODE, NAME, new IsaPrimitiveInfo[] { 
                        OPRNDL.INFO,
                        IMM.INFO
                    }
                );
}
