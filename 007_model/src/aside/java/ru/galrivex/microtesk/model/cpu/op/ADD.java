/*
 * Defines the ADD operation, which stores SRC1 + SRC2 into DEST through the shared temporary
 * variables and then traces the sum. Besides its own Info, ADD registers a shortcut under #root.
 * Info_alu_instr takes a left operand from OPRNDL and a right one from OPRNDR and wraps a new ADD
 * with them in an alu_instr, so an ADD can be built directly as a whole instruction. ADD holds no
 * operands itself, and its action works only on values already set in the temporary variables.
 */
package ru.galrivex.microtesk.model.cpu.op;

import java.util.Map;

import ru.galrivex.microtesk.model.api.Execution;
import ru.galrivex.microtesk.model.api.IsaPrimitive;
import ru.galrivex.microtesk.model.api.IsaPrimitiveInfoAnd;
import ru.galrivex.microtesk.model.api.IsaPrimitiveKind;
import ru.galrivex.microtesk.model.api.ProcessingElement;
import ru.galrivex.microtesk.model.api.TemporaryVariables;
import ru.galrivex.microtesk.model.cpu.PE;
import ru.galrivex.microtesk.model.cpu.TempVars;
import ru.galrivex.microtesk.model.cpu.mode.OPRNDL;
import ru.galrivex.microtesk.model.cpu.mode.OPRNDR;

public final class ADD extends IsaPrimitive {
    private final static class Info extends IsaPrimitiveInfoAnd {
        Info() {
            super(IsaPrimitiveKind.OP, "ADD", ADD.class, null);
            
            addShortcut(new Info_alu_instr(), "#root");
        }
            
        public IsaPrimitive create(Map<String, IsaPrimitive> args) {
            return new ADD();
        }
    }
    
    private final static class Info_alu_instr extends IsaPrimitiveInfoAnd {
        Info_alu_instr() {
            super(IsaPrimitiveKind.OP, "ADD", alu_instr.class, null);
            
            addArgument("op1", OPRNDL.INFO);
            addArgument("op2", OPRNDR.INFO);
        }
            
        public IsaPrimitive create(Map<String, IsaPrimitive> args) {
            IsaPrimitive op1 = getArgument("op1", args);
            IsaPrimitive op2 = getArgument("op2", args);
            
            // ADD has no fields, so a fresh instance is created for each call and passed in
            // alongside the two operands.
            return new alu_instr(new ADD(), op1, op2);
        }
    }
    
    public final static IsaPrimitiveInfoAnd INFO = new Info();

    @Override
    public String syntax(TemporaryVariables tempVars) {
        TempVars vars = (TempVars) tempVars;
        return "add";
    }

    @Override
    public String image(TemporaryVariables tempVars) {
        TempVars vars = (TempVars) tempVars;
        return "00";
    }
    
    @Override
    public void action(ProcessingElement procElem, TemporaryVariables tempVars) {
        PE pe = (PE) procElem;
        TempVars vars = (TempVars) tempVars;
        
        vars.DEST.access().store(vars.SRC1.access().load().add(vars.SRC2.access().load()));
        
        // DEST is loaded again after the store, so the trace shows the value as stored: sources 3
        // and 4 give 3 + 4 = 7.
        Execution.trace(
                "%d + %d = %d", 
                vars.SRC1.access().load().bigIntegerValue(), 
                vars.SRC2.access().load().bigIntegerValue(),
                vars.DEST.access().load().bigIntegerValue());
    }
}
