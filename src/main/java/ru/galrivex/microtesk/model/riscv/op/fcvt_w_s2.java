/*
 * Models the single-to-signed-word conversion written without a rounding-mode operand. It keeps
 * only rd and rs1, and syntax, image and action each build a new fcvt_w_s with rounding-mode
 * immediate 1 and delegate to it. Info creates the bare form, and Info_instruction, registered as
 * the "#root" shortcut, wraps it in an instruction.
 */
package ru.galrivex.microtesk.model.riscv.op;

import java.util.Map;

import ru.galrivex.microtesk.model.Immediate;
import ru.galrivex.microtesk.model.IsaPrimitive;
import ru.galrivex.microtesk.model.IsaPrimitiveInfoAnd;
import ru.galrivex.microtesk.model.IsaPrimitiveKind;
import ru.galrivex.microtesk.model.ProcessingElement;
import ru.galrivex.microtesk.model.TemporaryVariables;
import ru.galrivex.microtesk.model.data.Data;
import ru.galrivex.microtesk.model.data.Type;
import ru.galrivex.microtesk.model.riscv.PE;
import ru.galrivex.microtesk.model.riscv.TempVars;
import ru.galrivex.microtesk.model.riscv.mode.F;
import ru.galrivex.microtesk.model.riscv.mode.X;

public final class fcvt_w_s2 extends IsaPrimitive { 
    private static final class Info extends IsaPrimitiveInfoAnd
    {
        Info() {
            super(
                IsaPrimitiveKind.OP, "fcvt_w_s2", 
                fcvt_w_s2.class, 
                null
            );
            
            addArgument("rd", X.INFO);
            addArgument("rs1", F.INFO);
            
            addShortcut(new Info_instruction(), new String[] { "#root" });
        }
        
        public IsaPrimitive create(Map<String, IsaPrimitive> args) {
            final X rd;
            rd = (X) getArgument("rd", args);
            final F rs1;
            rs1 = (F) getArgument("rs1", args);
            
            return new fcvt_w_s2(rd, rs1);
        }
    }
    
    private static final class Info_instruction extends IsaPrimitiveInfoAnd
    {
        Info_instruction() {
            super(
                IsaPrimitiveKind.OP, "fcvt_w_s2", 
                instruction.class, 
                null
            );
            
            addArgument("rd", X.INFO);
            addArgument("rs1", F.INFO);
        }
        
        public IsaPrimitive create(Map<String, IsaPrimitive> args) {
            final X rd;
            rd = (X) getArgument("rd", args);
            final F rs1;
            rs1 = (F) getArgument("rs1", args);
            
            return new instruction(new fcvt_w_s2(rd, rs1));
        }
    }
    
    public static final IsaPrimitiveInfoAnd INFO = new Info();
    
    public final X rd;
    public final F rs1;
    
    /**
     * Only the two registers are registered as arguments, matching the two declared in Info; the
     * mode is fixed, not supplied.
     */
    public fcvt_w_s2(X rd, F rs1) {
        this.rd = rd;
        this.rs1 = rs1;
        
        addArgument("rd", rd);
        addArgument("rs1", rs1);
    }
    
    public String syntax(TemporaryVariables tempVars) {
        final TempVars __tmp = (TempVars) tempVars;
        // The text is whatever fcvt_w_s produces for the same registers, so both forms print
        // alike.
        return String.format("%s",
            new fcvt_w_s(rd, rs1,
                new Immediate(Data.valueOf(Type.CARD(3),
                1))).text(__tmp));
    }

    @Override
    public String image(TemporaryVariables tempVars) {
        final TempVars __tmp = (TempVars) tempVars;
        // The rm field of the delegated encoding comes from the immediate 1, and %32s right-aligns
        // the result in 32 characters, padding with spaces only if it is shorter.
        return String.format("%32s",
            new fcvt_w_s(rd, rs1,
                new Immediate(Data.valueOf(Type.CARD(3),
                1))).image(__tmp));
    }

    public void action(ProcessingElement procElem, TemporaryVariables tempVars) {
        final PE pe__ = (PE) procElem;
        final TempVars __tmp = (TempVars) tempVars;
        // The rounding-mode save, switch to mode 1, restore and flag processing all happen as
        // fcvt_w_s defines them; this form adds no steps of its own.
        new fcvt_w_s(rd, rs1,
                new Immediate(Data.valueOf(Type.CARD(3),
                1))).execute(pe__, __tmp);
    }
}
