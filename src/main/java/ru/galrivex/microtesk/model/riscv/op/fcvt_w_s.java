/*
 * Models the RISC-V conversion of a single-precision value to a signed 32-bit integer as an ISA
 * primitive with operands rd, rs1 and a 3-bit rounding mode. Info builds the bare operation from
 * named arguments, and Info_instruction, registered as its "#root" shortcut, builds the same
 * operation wrapped in an instruction. syntax and image give the assembler text and the binary
 * encoding. action keeps the previous rounding mode in tmp_ui3 of the shared TempVars, applies the
 * instruction's own mode for the conversion only, and processes exception flags last.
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

public final class fcvt_w_s extends IsaPrimitive {

    /**
     * Metadata for the bare operation: it declares each argument's name and kind, and create casts
     * each looked-up argument to that kind before calling the constructor.
     */
    private static final class Info extends IsaPrimitiveInfoAnd
    {
        Info() {
            super(
                IsaPrimitiveKind.OP, "fcvt_w_s", 
                fcvt_w_s.class, 
                null
            );
            
            addArgument("rd", X.INFO);
            addArgument("rs1", F.INFO);
            addArgument("op_round_mod", Type.CARD(3));
            
            // Lets the same operation be built directly as a top-level instruction through
            // Info_instruction.
            addShortcut(new Info_instruction(), new String[] { "#root" });
        }
        
        public IsaPrimitive create(Map<String, IsaPrimitive> args) {
            final X rd;
            rd = (X) getArgument("rd", args);
            final F rs1;
            rs1 = (F) getArgument("rs1", args);
            final Immediate op_round_mod;
            op_round_mod = (Immediate) getArgument("op_round_mod", args);
            
            return new fcvt_w_s(rd, rs1, op_round_mod);
        }
    }
    
    /**
     * Has the same argument list as Info, but create wraps the new operation in an instruction,
     * which is what the shortcut yields.
     */
    private static final class Info_instruction extends IsaPrimitiveInfoAnd
    {
        Info_instruction() {
            super(
                IsaPrimitiveKind.OP, "fcvt_w_s", 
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
            
            return new instruction(new fcvt_w_s(rd, rs1, op_round_mod));
        }
    }
    
    public static final IsaPrimitiveInfoAnd INFO = new Info();
    
    public final X rd;
    public final F rs1;
    public final Immediate op_round_mod;
    
    /**
     * Operands are kept as public fields and also registered with the base class under the names
     * declared in Info.
     */
    public fcvt_w_s(X rd, F rs1, Immediate op_round_mod) {
        this.rd = rd;
        this.rs1 = rs1;
        this.op_round_mod = op_round_mod;
        
        addArgument("rd", rd);
        addArgument("rs1", rs1);
        addArgument("op_round_mod", op_round_mod);
    }
    
    public String syntax(TemporaryVariables tempVars) {
        final TempVars __tmp = (TempVars) tempVars;
        // Only the two registers are printed; the rounding mode never appears in the text.
        return String.format("fcvt.w.s %s, %s",
            rd.text(__tmp),
            rs1.text(__tmp));
    }

    @Override
    public String image(TemporaryVariables tempVars) {
        final TempVars __tmp = (TempVars) tempVars;
        // Fields run from high bit to low: 7-bit function code, fixed 5-bit second-source field,
        // rs1, 3-bit rounding mode, rd, 7-bit opcode, giving 7+5+5+3+5+7 = 32 characters when each
        // part fills its width.
        return String.format("1100000%5s%5s%3s%5s1010011",
            "00000",
            rs1.image(__tmp),
            op_round_mod.access().load().toString(),
            rd.image(__tmp));
    }

    public void action(ProcessingElement procElem, TemporaryVariables tempVars) {
        final PE pe__ = (PE) procElem;
        final TempVars __tmp = (TempVars) tempVars;
        // Save the current rounding mode; it is restored after the conversion
        __tmp.tmp_ui3.access().store(Data.valueOf(Type.CARD(3),
                Execution.float_rounding_mode.load()));
        // From here until the restore below, op_round_mod is the active rounding mode, so the
        // conversion rounds by the instruction's mode.
        new setSFRoundingMode(op_round_mod).execute(pe__, __tmp);
        // Only the low 32 bits of the F register are read and reinterpreted as FLOAT32, then
        // converted to a 32-bit WORD in tmp_word.
        __tmp.tmp_word.access().store(Data.floatToInt(TypeDefs.WORD,
                Data.cast(TypeDefs.FLOAT32, rs1.access(pe__,
                __tmp).bitField(31, 0).load())));
        // The sign extension fills the upper bits of rd from bit 31, so a result of -3 leaves rd
        // all ones above the low word.
        rd.access(pe__, __tmp).store(Data.signExtend(TypeDefs.XWORD,
                __tmp.tmp_word.access().load()));
        // Puts back the mode saved in tmp_ui3, so the instruction's mode does not outlast it.
        Execution.float_rounding_mode.store(__tmp.tmp_ui3.access().load());
        // Flags raised by the conversion are handled after the mode has been restored.
        new process_float_exception_flags().execute(pe__, __tmp);
    }
}
