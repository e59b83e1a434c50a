/*
 * Declares the left-operand mode as a choice between MEM and REG. The class only carries this
 * INFO, and its private constructor means no OPRNDL object is created from outside it.
 */
package ru.galrivex.microtesk.model.cpu.mode;

import ru.galrivex.microtesk.model.IsaPrimitive;
import ru.galrivex.microtesk.model.IsaPrimitiveInfo;
import ru.galrivex.microtesk.model.IsaPrimitiveInfoOr;
import ru.galrivex.microtesk.model.IsaPrimitiveKind;

public abstract class OPRNDL extends IsaPrimitive {
    public static final String NAME = "OPRNDL";
  
    private OPRNDL() {}
    
    public final static IsaPrimitiveInfoOr INFO = 
            new IsaPrimitiveInfoOr(
                    IsaPrimitiveKind.MODE, NAME, new IsaPrimitiveInfo[] { 
                        MEM.INFO,
                        REG.INFO
                    }
                );
}
