/*
 * Describes a register addressing mode whose result type is BYTE: a NIBBLE immediate i selects a
 * location in PE.GPR. Info builds a REG from the argument map. The syntax, image and access
 * methods each load i again, so each one reflects i's value at the time of the call.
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

public final class REG extends IsaPrimitive {
    public static final String NAME = "REG";
    
    private final static class Info extends IsaPrimitiveInfoAnd {
        Info() {
            super(IsaPrimitiveKind.MODE, NAME, REG.class, TypeDefs.BYTE);

            addArgument("i", TypeDefs.NIBBLE);
        }
            
        public IsaPrimitive create(Map<String, IsaPrimitive> args) {
            // Casts argument i to Immediate, so any other primitive bound to that name throws a
            // ClassCastException.
            Immediate i = (Immediate) getArgument("i", args);
            
            return new REG(i);
        }
    }
    
    public final static IsaPrimitiveInfoAnd INFO = new Info();
    
    public final Immediate i;
    
    public REG(Immediate i) {
        this.i = i;
    }
    
    @Override
    public String syntax(TemporaryVariables tempVars) {
        TempVars vars = (TempVars) tempVars;
        // Prints the index in decimal after R: an index of 3 gives R3.
        return String.format("R%d", i.access().load().bigIntegerValue());
    }

    @Override
    public String image(TemporaryVariables tempVars) {
        TempVars vars = (TempVars) tempVars;
        // Prefix 01 then the index's binary string; IMM puts 11 in the same place, so the two
        // modes start differently in an image.
        return String.format("01%s", i.access().load().toBinString());
    }
    
    @Override
    public Location access(ProcessingElement procElem, TemporaryVariables tempVars) {
        PE pe = (PE) procElem;
        TempVars vars = (TempVars) tempVars;
        
        // Loads the index, uses it to pick a GPR location and names that location like R3, so
        // reads and writes through the result reach the register rather than the index.
        return pe.GPR.access(i.access().load()).setName(syntax(vars));
    }
}
