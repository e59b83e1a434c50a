/*
 * Groups ADD, SUB and MOV as the alternatives of the ALU operation. Only INFO is used, because the
 * private constructor keeps this abstract class from being instantiated or subclassed outside
 * itself.
 */
package ru.galrivex.microtesk.model.cpu.op;

import ru.galrivex.microtesk.model.IsaPrimitive;
import ru.galrivex.microtesk.model.IsaPrimitiveInfo;
import ru.galrivex.microtesk.model.IsaPrimitiveInfoOr;
import ru.galrivex.microtesk.model.IsaPrimitiveKind;

public abstract class ALU extends IsaPrimitive {
    public static final String NAME = "ALU";
  
    private ALU() {}
    
    public final static IsaPrimitiveInfoOr INFO = 
            new IsaPrimitiveInfoOr(
                    IsaPrimitiveKind.OP, NAME, new IsaPrimitiveInfo[] { 
                        ADD.INFO,
                        SUB.INFO,
                        MOV.INFO
                    }
                );
}
