/*
 * Defines an instruction as either an alu_instr or a branch_instr, the latter resolving further to
 * J or JZ. Only INFO is meant for use, since the private constructor prevents instances from
 * outside.
 */
package ru.galrivex.microtesk.model.cpu.op;

import ru.galrivex.microtesk.model.IsaPrimitive;
import ru.galrivex.microtesk.model.IsaPrimitiveInfo;
import ru.galrivex.microtesk.model.IsaPrimitiveInfoOr;
import ru.galrivex.microtesk.model.IsaPrimitiveKind;

public abstract class instruction extends IsaPrimitive {
    public static final String NAME = "instruction";
  
    private instruction() {}
    
    public final static IsaPrimitiveInfoOr INFO = 
            new IsaPrimitiveInfoOr(
                    IsaPrimitiveKind.OP, NAME, new IsaPrimitiveInfo[] { 
                        alu_instr.INFO,
                        branch_instr.INFO
                    }
                );
}
