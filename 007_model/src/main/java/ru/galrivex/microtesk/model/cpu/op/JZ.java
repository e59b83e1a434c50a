package ru.galrivex.microtesk.model.cpu.op;

import java.util.Map;

import ru.galrivex.microtesk.model.api.Immediate;
import ru.galrivex.microtesk.model.api.IsaPrimitive;
import ru.galrivex.microtesk.model.api.IsaPrimitiveInfoAnd;
import ru.galrivex.microtesk.model.api.IsaPrimitiveKind;
import ru.galrivex.microtesk.model.api.ProcessingElement;
import ru.galrivex.microtesk.model.api.TemporaryVariables;
import ru.galrivex.microtesk.model.api.data.Data;
import ru.galrivex.microtesk.model.cpu.PE;
import ru.galrivex.microtesk.model.cpu.TempVars;
import ru.galrivex.microtesk.model.cpu.TypeDefs;
import ru.galrivex.microtesk.model.cpu.mode.OPRNDL;

/**
 * Conditional jump: PC takes the target only when the source operand reads as zero.
 */
public final class JZ extends IsaPrimitive {
    private final static class Info extends IsaPrimitiveInfoAnd {
        Info() {
            super(IsaPrimitiveKind.OP, "JZ", JZ.class, null);
            
            // The source may be MEM or REG but not an immediate, since it takes OPRNDL rather than
            // OPRNDR.
            addArgument("source", OPRNDL.INFO);
            addArgument("target", TypeDefs.INDEX);
        }
            
        public IsaPrimitive create(Map<String, IsaPrimitive> args) {
            IsaPrimitive source = getArgument("source", args);
            Immediate target = (Immediate) getArgument("target", args);
            
            return new JZ(source, target);
        }
    }
    
    public final static IsaPrimitiveInfoAnd INFO = new Info();
    
    public final IsaPrimitive source;
    public final Immediate target;
    
    public JZ(IsaPrimitive source, Immediate target) {
        // Both checks run only with assertions enabled.
        assert OPRNDL.INFO.isSupported(source);
        assert TypeDefs.INDEX.equals(target.getType());
        
        this.source = source;
        this.target = target;
    }

    @Override
    public String syntax(TemporaryVariables tempVars) {
        TempVars vars = (TempVars) tempVars;
        return String.format("jz <label>%d", target.access().load().bigIntegerValue());
    }

    @Override
    public String image(TemporaryVariables tempVars) {
        TempVars vars = (TempVars) tempVars;
        // The prefix "111" sets JZ apart from J, which uses "011".
        return String.format("111%b", target.access().load().toBinString());
    }
    
    @Override
    public void action(ProcessingElement procElem, TemporaryVariables tempVars) {
        PE pe = (PE) procElem;
        TempVars vars = (TempVars) tempVars;
        
        // The source is compared with a BYTE zero, which matches REG's BYTE result type. When it
        // is nonzero, PC is left unchanged.
        if (source.access(pe, vars).load().equals(Data.valueOf(TypeDefs.BYTE, 0))) {
            pe.PC.access().store(target.access().load());
        }
    }
}
