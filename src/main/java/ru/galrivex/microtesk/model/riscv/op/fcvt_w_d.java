/*
 * Converts the double held in all 64 bits of rs1 to a signed 32-bit integer under the rounding
 * mode op_round_mod, then sign-extends it into rd. Info builds the bare operation, and through its
 * shortcut Info_instruction builds the same operation already wrapped in an instruction; both read
 * the same three named arguments. action sets the instruction's mode, converts, restores the mode
 * saved at entry and only then processes exception flags. fcvt_w_d2 and fcvt_wu_d both run this
 * operation nested inside their own actions.
 */
package ru.galrivex.microtesk.model.riscv.op;

import java.util.Map;

import ru.galrivex.microtesk.model.Execution;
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
import ru.galrivex.microtesk.model.riscv.TypeDefs;
import ru.galrivex.microtesk.model.riscv.mode.F;
import ru.galrivex.microtesk.model.riscv.mode.X;

public final class fcvt_w_d extends IsaPrimitive {

    private static final class Info extends IsaPrimitiveInfoAnd
    {
        Info() {
            super(
                IsaPrimitiveKind.OP, "fcvt_w_d", 
                fcvt_w_d.class, 
                null
            );
            
            addArgument("rd", X.INFO);
            addArgument("rs1", F.INFO);
            addArgument("op_round_mod", Type.CARD(3));
            
            // The shortcut lets the operation be built directly as an instruction at "#root", so
            // Info_instruction must list the same arguments, under the same names, as Info.
            addShortcut(new Info_instruction(), new String[] { "#root" });
        }
        
        public IsaPrimitive create(Map<String, IsaPrimitive> args) {
            final X rd;
            rd = (X) getArgument("rd", args);
            final F rs1;
            rs1 = (F) getArgument("rs1", args);
            final Immediate op_round_mod;
            op_round_mod = (Immediate) getArgument("op_round_mod", args);
            
            return new fcvt_w_d(rd, rs1, op_round_mod);
        }
    }
    
    private static final class Info_instruction extends IsaPrimitiveInfoAnd
    {
        Info_instruction() {
            super(
                IsaPrimitiveKind.OP, "fcvt_w_d", 
                instruction.class, 
                null
            );
            
            addArgument("rd", X.INFO);
            addArgument("rs1", F.INFO);
            addArgument("op_round_mod", Type.CARD(3));
        }
        
        public IsaPrimitive create(Map<String, IsaPrimitive> args) {
            final X rd;
            rd = (X) getArgument("rd", args);
            final F rs1;
            rs1 = (F) getArgument("rs1", args);
            final Immediate op_round_mod;
            op_round_mod = (Immediate) getArgument("op_round_mod", args);
            
            return new instruction(new fcvt_w_d(rd, rs1, op_round_mod));
        }
    }
    
    public static final IsaPrimitiveInfoAnd INFO = new Info();
    
    public final X rd;
    public final F rs1;
    public final Immediate op_round_mod;
    
    public fcvt_w_d(X rd, F rs1, Immediate op_round_mod) {
        this.rd = rd;
        this.rs1 = rs1;
        this.op_round_mod = op_round_mod;
        
        // Arguments are registered under the names the Info classes use to look them up in create.
        addArgument("rd", rd);
        addArgument("rs1", rs1);
        addArgument("op_round_mod", op_round_mod);
    }
    
    public String syntax(TemporaryVariables tempVars) {
        final TempVars __tmp = (TempVars) tempVars;
        return String.format("fcvt.w.d %s, %s",
            rd.text(__tmp),
            rs1.text(__tmp));
    }

    @Override
    public String image(TemporaryVariables tempVars) {
        final TempVars __tmp = (TempVars) tempVars;
        // Fields, most significant first: funct7 1100001, "00000" in the rs2 slot, rs1, the three
        // rounding bits, rd and the opcode. Each operand image must fill its width, because %Ns
        // pads with spaces.
        return String.format("1100001%5s%5s%3s%5s1010011",
            "00000",
            rs1.image(__tmp),
            op_round_mod.access().load().toString(),
            rd.image(__tmp));
    }

    public void action(ProcessingElement procElem, TemporaryVariables tempVars) {
        final PE pe__ = (PE) procElem;
        final TempVars __tmp = (TempVars) tempVars;
        // tmp_ui3 holds the global mode saved at entry until the restore below, so nothing in
        // between may write it.
        __tmp.tmp_ui3.access().store(Data.valueOf(Type.CARD(3),
                Execution.float_rounding_mode.load()));
        new setSFRoundingMode(op_round_mod).execute(pe__, __tmp);
        // The conversion goes straight to a 32-bit WORD while op_round_mod is the active mode.
        __tmp.tmp_word.access().store(Data.floatToInt(TypeDefs.WORD,
                Data.cast(TypeDefs.FLOAT64, rs1.access(pe__,
                __tmp).bitField(63, 0).load())));
        // Sign extension copies bit 31 up through bit 63. For example, -1.0 gives WORD 0xFFFFFFFF
        // and rd all ones, while 3.0 gives 3 with a zero upper half.
        rd.access(pe__, __tmp).store(Data.signExtend(TypeDefs.XWORD,
                __tmp.tmp_word.access().load()));
        // The saved mode is restored before the flags are processed, so the caller never sees
        // op_round_mod left as the global mode.
        Execution.float_rounding_mode.store(__tmp.tmp_ui3.access().load());
        new process_float_exception_flags().execute(pe__, __tmp);
    }
}
