/*
 * Groups J and JZ as the branch alternatives. The instruction choice lists this group, so either
 * jump counts as an instruction. The private constructor leaves INFO as the only member in use.
 */
package ru.galrivex.microtesk.model.cpu.op;

import ru.galrivex.microtesk.model.IsaPrimitive;
import ru.galrivex.microtesk.model.IsaPrimitiveInfo;
import ru.galrivex.microtesk.model.IsaPrimitiveInfoOr;
import ru.galrivex.microtesk.model.IsaPrimitiveKind;

public abstract class branch_instr extends IsaPrimitive {
    public static final String NAME = "branch_instr";
  
    private branch_instr() {}
    
    public final static IsaPrimitiveInfoOr INFO = 
            new IsaPrimitiveInfoOr(
                    IsaPrimitiveKind.OP, NAME, new IsaPrimitiveInfo[] { 
                        J.INFO,
                        JZ.INFO
                    }
                );
}
