package ru.galrivex.microtesk.model.cpu.op;

import java.util.Map;

import ru.galrivex.microtesk.model.api.Immediate;
import ru.galrivex.microtesk.model.api.IsaPrimitive;
import ru.galrivex.microtesk.model.api.IsaPrimitiveInfoAnd;
import ru.galrivex.microtesk.model.api.IsaPrimitiveKind;
import ru.galrivex.microtesk.model.api.ProcessingElement;
import ru.galrivex.microtesk.model.api.TemporaryVariables;
import ru.galrivex.microtesk.model.cpu.PE;
import ru.galrivex.microtesk.model.cpu.TempVars;
import ru.galrivex.microtesk.model.cpu.TypeDefs;

/**
 * Unconditional jump to a target immediate of type INDEX.
 */
public final class J extends IsaPrimitive {
    private final static class Info extends IsaPrimitiveInfoAnd {
        Info() {
            super(IsaPrimitiveKind.OP, "J", J.class, null);

            addArgument("target", TypeDefs.INDEX); 
        }
            
        public IsaPrimitive create(Map<String, IsaPrimitive> args) {
            Immediate target = (Immediate) getArgument("target", args);
            
            return new J(target);
        }
    }
    
    public final static IsaPrimitiveInfoAnd INFO = new Info();
    
    public final Immediate target;
    
    public J(Immediate target) {
        // This check runs only with assertions enabled. Without them, a target of another type is
        // accepted.
        assert TypeDefs.INDEX.equals(target.getType());
        
        this.target = target;
    }

    @Override
    public String syntax(TemporaryVariables tempVars) {
        TempVars vars = (TempVars) tempVars;
        // The target is printed in decimal after "<label>".
        return String.format("j <label>%d", target.access().load().bigIntegerValue());
    }

    @Override
    public String image(TemporaryVariables tempVars) {
        TempVars vars = (TempVars) tempVars;
        // The prefix "011" sets J apart from JZ, which uses "111".
        return String.format("011%b", target.access().load().toBinString());
    }
    
    @Override
    public void action(ProcessingElement procElem, TemporaryVariables tempVars) {
        PE pe = (PE) procElem;
        TempVars vars = (TempVars) tempVars;
        
        // PC is always overwritten with the target. There is no condition.
        pe.PC.access().store(target.access().load());
    }
}
