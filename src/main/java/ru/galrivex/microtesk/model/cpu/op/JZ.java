/*
 * Models JZ, a jump taken only when the source operand is zero. Info takes a source from OPRNDL
 * (memory or a register, but not an immediate) and a target from J_ADDR, then builds a JZ with
 * both. The action reads the source once. A zero result loads PC with the target value, and any
 * other result advances PC by two.
 */
package ru.galrivex.microtesk.model.cpu.op;

import java.util.Map;

import ru.galrivex.microtesk.model.IsaPrimitive;
import ru.galrivex.microtesk.model.IsaPrimitiveInfoAnd;
import ru.galrivex.microtesk.model.IsaPrimitiveKind;
import ru.galrivex.microtesk.model.ProcessingElement;
import ru.galrivex.microtesk.model.TemporaryVariables;
import ru.galrivex.microtesk.model.data.Data;
import ru.galrivex.microtesk.model.cpu.PE;
import ru.galrivex.microtesk.model.cpu.TempVars;
import ru.galrivex.microtesk.model.cpu.TypeDefs;
import ru.galrivex.microtesk.model.cpu.mode.J_ADDR;
import ru.galrivex.microtesk.model.cpu.mode.OPRNDL;

public final class JZ extends IsaPrimitive {
    private final static class Info extends IsaPrimitiveInfoAnd {
        Info() {
            super(IsaPrimitiveKind.OP, "JZ", JZ.class, null);
            
            addArgument("source", OPRNDL.INFO);
            addArgument("target", J_ADDR.INFO);
        }
            
        public IsaPrimitive create(Map<String, IsaPrimitive> args) {
            IsaPrimitive source = getArgument("source", args);
            IsaPrimitive target = getArgument("target", args);
            
            return new JZ(source, target);
        }
    }
    
    public final static IsaPrimitiveInfoAnd INFO = new Info();
    
    public final IsaPrimitive source;
    public final IsaPrimitive target;
    
    public JZ(IsaPrimitive source, IsaPrimitive target) {
        // The check runs only with assertions enabled.
        assert OPRNDL.INFO.isSupported(source);
        
        this.source = source;
        this.target = target;
        // Arguments are registered in the same order as in Info, source before target.
        addArgument("source", source);
        addArgument("target", target);
    }

    @Override
    public String syntax(TemporaryVariables tempVars) {
        TempVars vars = (TempVars) tempVars;
        // The source prints through its own text form, while the target, as in J, is loaded with a
        // null processing element: source R2 and target 8 give jz R2, <label>8.
        return String.format("jz %s, <label>%d", source.text(vars), target.access(null, vars).load().bigIntegerValue());
    }

    @Override
    public String image(TemporaryVariables tempVars) {
        TempVars vars = (TempVars) tempVars;
        // The prefix "11" sets JZ apart from J, which uses "01".
        return String.format("11%s%s", source.image(vars), target.image(vars));
    }
    
    @Override
    public void action(ProcessingElement procElem, TemporaryVariables tempVars) {
        PE pe = (PE) procElem;
        TempVars vars = (TempVars) tempVars;
        
        // The source is compared with a BYTE zero, which matches REG's BYTE result type. When it
        // is nonzero, PC steps past this instruction's two bytes.
        if (source.access(pe, vars).load().equals(Data.valueOf(TypeDefs.BYTE, 0))) {
            // On a taken branch PC is overwritten with the loaded target value rather than added
            // to.
            pe.PC.access().store(target.access(pe, vars).load());
        } else {
            // With PC at 10 and a nonzero source, PC becomes 12.
            pe.PC.access().store(pe.PC.access().load().add(Data.valueOf(TypeDefs.INDEX, 2)));
        }
    }
}
