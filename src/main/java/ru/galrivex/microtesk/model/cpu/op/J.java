/*
 * Models the J operation: Info takes one target argument from J_ADDR and builds a J around it. The
 * instance keeps the target both as a field and as a registered argument. It renders the target in
 * text and image form, and its action loads PC with the target's value.
 */
package ru.galrivex.microtesk.model.cpu.op;

import java.util.Map;

import ru.galrivex.microtesk.model.IsaPrimitive;
import ru.galrivex.microtesk.model.IsaPrimitiveInfoAnd;
import ru.galrivex.microtesk.model.IsaPrimitiveKind;
import ru.galrivex.microtesk.model.ProcessingElement;
import ru.galrivex.microtesk.model.TemporaryVariables;
import ru.galrivex.microtesk.model.cpu.PE;
import ru.galrivex.microtesk.model.cpu.TempVars;
import ru.galrivex.microtesk.model.cpu.mode.J_ADDR;

/**
 * Unconditional jump to a target address of type INDEX, a label or an immediate.
 */
public final class J extends IsaPrimitive {
    private final static class Info extends IsaPrimitiveInfoAnd {
        Info() {
            super(IsaPrimitiveKind.OP, "J", J.class, null);

            addArgument("target", J_ADDR.INFO);
        }
            
        public IsaPrimitive create(Map<String, IsaPrimitive> args) {
            IsaPrimitive target = getArgument("target", args);
            
            return new J(target);
        }
    }
    
    public final static IsaPrimitiveInfoAnd INFO = new Info();
    
    public final IsaPrimitive target;
    
    public J(IsaPrimitive target) {
        this.target = target;
        // Registers the target on the instance as well, under the same name that Info uses.
        addArgument("target", target);
    }

    @Override
    public String syntax(TemporaryVariables tempVars) {
        TempVars vars = (TempVars) tempVars;
        // Passes null as the processing element, so this relies on the target's access not using
        // it; a target value of 16 prints j <label>16.
        return String.format("j <label>%d", target.access(null, vars).load().bigIntegerValue());
    }

    @Override
    public String image(TemporaryVariables tempVars) {
        TempVars vars = (TempVars) tempVars;
        // The prefix "01" sets J apart from JZ, which uses "11".
        return String.format("01%s", target.image(vars));
    }
    
    @Override
    public void action(ProcessingElement procElem, TemporaryVariables tempVars) {
        PE pe = (PE) procElem;
        TempVars vars = (TempVars) tempVars;
        
        // PC receives the target value outright, with no step past the instruction.
        pe.PC.access().store(target.access(pe, vars).load());
    }
}
