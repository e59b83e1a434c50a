/*
 * Describes an immediate addressing mode whose result type is BYTE and whose single argument i is
 * a BYTE immediate. Info builds an IMM from the argument map. The instance renders that value as
 * assembly text, as a bit image and as a location that other primitives can read.
 */
package ru.galrivex.microtesk.model.cpu.mode;

import java.util.Map;

import ru.galrivex.microtesk.model.api.Immediate;
import ru.galrivex.microtesk.model.api.IsaPrimitive;
import ru.galrivex.microtesk.model.api.IsaPrimitiveInfoAnd;
import ru.galrivex.microtesk.model.api.IsaPrimitiveKind;
import ru.galrivex.microtesk.model.api.ProcessingElement;
import ru.galrivex.microtesk.model.api.TemporaryVariables;
import ru.galrivex.microtesk.model.api.memory.Location;
import ru.galrivex.microtesk.model.cpu.PE;
import ru.galrivex.microtesk.model.cpu.TempVars;
import ru.galrivex.microtesk.model.cpu.TypeDefs;

public final class IMM extends IsaPrimitive {
    public static final String NAME = "IMM";
    
    private final static class Info extends IsaPrimitiveInfoAnd {
        Info() {
            super(IsaPrimitiveKind.MODE, NAME, IMM.class, TypeDefs.BYTE);

            addArgument("i", TypeDefs.BYTE);
        }
            
        /**
         * Casts the argument named i to Immediate, so any other primitive bound to that name fails
         * with a ClassCastException.
         */
        public IsaPrimitive create(Map<String, IsaPrimitive> args) {
            Immediate i = (Immediate) getArgument("i", args);
            
            return new IMM(i);
        }
    }
    
    public final static IsaPrimitiveInfoAnd INFO = new Info();
    
    public final Immediate i;
    
    public IMM(Immediate i) {
        this.i = i;
    }
    
    @Override
    public String syntax(TemporaryVariables tempVars) {
        TempVars vars = (TempVars) tempVars;
        // Loads the immediate and prints it in decimal inside brackets: a value of 5 gives [5].
        return String.format("[%d]", i.access().load().bigIntegerValue());
    }

    @Override
    public String image(TemporaryVariables tempVars) {
        TempVars vars = (TempVars) tempVars;
        // The image is the prefix 11 followed by the value's binary string, where REG puts 01
        // instead.
        return String.format("11%s", i.access().load().toBinString());
    }
    
    @Override
    public Location access(ProcessingElement procElem, TemporaryVariables tempVars) {
        PE pe = (PE) procElem;
        TempVars vars = (TempVars) tempVars;
        
        // Returns the immediate's own location, renamed to the bracketed syntax text.
        return i.access().setName(syntax(vars));
    } 
}
