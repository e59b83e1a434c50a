/*
 * Models the conversion of a single-precision value to an unsigned 32-bit integer, with operands
 * rd, rs1 and a 3-bit rounding mode. The operation is built bare by Info or as an instruction by
 * Info_instruction via the "#root" shortcut, and syntax and image give its text and encoding.
 * action saves the mode in tmp_ui3, installs op_round_mod, and splits on bit 31 of rs1. Inputs
 * with that bit set store all ones for NaN and zero otherwise; the rest go through a 64-bit
 * conversion that is truncated to 32 bits and sign-extended. After the mode is restored and flags
 * are processed, an input with the sign bit set and nonzero magnitude bits is converted once more
 * to settle bit 4 of the flag registers.
 */
package ru.galrivex.microtesk.model.riscv.op;

import java.math.BigInteger;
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
import ru.galrivex.microtesk.model.memory.Location;
import ru.galrivex.microtesk.model.riscv.PE;
import ru.galrivex.microtesk.model.riscv.TempVars;
import ru.galrivex.microtesk.model.riscv.TypeDefs;
import ru.galrivex.microtesk.model.riscv.mode.F;
import ru.galrivex.microtesk.model.riscv.mode.X;

public final class fcvt_wu_s extends IsaPrimitive {
    private static final class Info extends IsaPrimitiveInfoAnd
    {
        Info() {
            super(
                IsaPrimitiveKind.OP, "fcvt_wu_s", 
                fcvt_wu_s.class, 
                null
            );
            
            addArgument("rd", X.INFO);
            addArgument("rs1", F.INFO);
            addArgument("op_round_mod", Type.CARD(3));
            
            addShortcut(new Info_instruction(), new String[] { "#root" });
        }
        
        public IsaPrimitive create(Map<String, IsaPrimitive> args) {
            final X rd;
            rd = (X) getArgument("rd", args);
            final F rs1;
            rs1 = (F) getArgument("rs1", args);
            final Immediate op_round_mod;
            op_round_mod = (Immediate) getArgument("op_round_mod", args);
            
            return new fcvt_wu_s(rd, rs1, op_round_mod);
        }
    }
    
    private static final class Info_instruction extends IsaPrimitiveInfoAnd
    {
        Info_instruction() {
            super(
                IsaPrimitiveKind.OP, "fcvt_wu_s", 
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
            
            return new instruction(new fcvt_wu_s(rd, rs1, op_round_mod));
        }
    }
    
    public static final IsaPrimitiveInfoAnd INFO = new Info();
    
    public final X rd;
    public final F rs1;
    public final Immediate op_round_mod;
    
    /**
     * Operands are stored as fields and registered under the names that Info declares.
     */
    public fcvt_wu_s(X rd, F rs1, Immediate op_round_mod) {
        this.rd = rd;
        this.rs1 = rs1;
        this.op_round_mod = op_round_mod;
        
        addArgument("rd", rd);
        addArgument("rs1", rs1);
        addArgument("op_round_mod", op_round_mod);
    }
    
    public String syntax(TemporaryVariables tempVars) {
        final TempVars __tmp = (TempVars) tempVars;
        return String.format("fcvt.wu.s %s, %s",
            rd.text(__tmp),
            rs1.text(__tmp));
    }

    @Override
    public String image(TemporaryVariables tempVars) {
        final TempVars __tmp = (TempVars) tempVars;
        // This uses the same function code as fcvt_w_s; only the fixed second-source field, 00001
        // here, tells the two encodings apart.
        return String.format("1100000%5s%5s%3s%5s1010011",
            "00001",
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
        // op_round_mod governs only the first conversion; the saved mode is back in place before
        // the second one.
        new setSFRoundingMode(op_round_mod).execute(pe__, __tmp);
        // Negative source: NaN gives all ones, any other value gives zero
        if (rs1.access(pe__, __tmp).bitField(31, 31).load()
                .equals(Data.valueOf(Type.CARD(1), 1))) {
            // The 32 bits are copied into temp_fps so they can be tested with isNan as a float
            // value.
            __tmp.temp_fps.access().bitField(31, 0).store(rs1.access(pe__,
                    __tmp).bitField(31, 0).load());
            if (__tmp.temp_fps.access().load().isNan()) {
                rd.access(pe__,
                        __tmp).store(Data.valueOf(TypeDefs.XWORD,
                        new BigInteger("ffffffffffffffff", 16)));
            } else {
                // For example, -2.5 and -0.0 both store 0 here.
                rd.access(pe__, __tmp).store(Data.valueOf(TypeDefs.XWORD, 0));
            }
        } else {
            // Converting to 64 bits first keeps values from 2^31 up to below 2^32 intact: 3e9
            // gives DWORD 3000000000, whose low 32 bits 0xB2D05E00 then go to tmp_word.
            __tmp.tmp_dword.access().store(Data.floatToInt(TypeDefs.DWORD, Data.cast(TypeDefs.FLOAT32,
                    rs1.access(pe__, __tmp).bitField(31, 0).load())));
            __tmp.tmp_word.access().store(__tmp.tmp_dword.access().bitField(31,
                    0).load());
            // Bit 31 is copied upward, so for 3e9 the upper bits of rd become ones while the low
            // word holds 0xB2D05E00.
            rd.access(pe__, __tmp).store(Data.signExtend(TypeDefs.XWORD,
                    __tmp.tmp_word.access().load()));
        }
        // Because the mode is restored first, the second conversion below runs under the restored
        // mode, not op_round_mod.
        Execution.float_rounding_mode.store(__tmp.tmp_ui3.access().load());
        // Flags from the first path are processed before the extra check below.
        new process_float_exception_flags().execute(pe__, __tmp);
        // Negative nonzero source: convert the value with the sign bit taken from x0 and
        // raise the invalid flag if that conversion sets no exception flags
        if (rs1.access(pe__, __tmp).bitField(31, 31).load()
                .equals(Data.valueOf(Type.CARD(1), 1))
                && !rs1.access(pe__, __tmp).bitField(30, 0).load()
                .equals(Data.valueOf(Type.CARD(31), 0))) {
            // The result stays in tmp_dword and is never stored to rd, which keeps the 0 written
            // earlier; the following lines read only the exception flags left behind.
            __tmp.tmp_dword.access().store(Data.floatToInt(TypeDefs.DWORD, Data.cast(TypeDefs.FLOAT32,
                    Location.concat(new Location[] {pe__.XREG.access(0).bitField(1, 1),
                    rs1.access(pe__, __tmp).bitField(30, 0)}).load())));
            // The current exception flags are read as a WORD so they can be compared with 0.
            __tmp.tmp_word.access().
                    store(Data.valueOf(TypeDefs.WORD, Execution.float_exception_flags.load()));
            // When no flags were left, bit 4 is written directly into both FFLAGS_EXCEP and
            // FCSR_EXCEP, keeping the two registers in step.
            if (__tmp.tmp_word.access().load().
                    equals(Data.valueOf(TypeDefs.WORD, 0))) {
                pe__.FFLAGS_EXCEP.access().bitField(4, 4).store(Data.valueOf(Type.CARD(1),
                        1));
                pe__.FCSR_EXCEP.access().bitField(4, 4).store(Data.valueOf(Type.CARD(1),
                        1));
            } else {
                // Otherwise, the flags the conversion raised are handled through the usual routine
                // instead of setting bit 4 by hand.
                new process_float_exception_flags().execute(pe__, __tmp);
            }
        }
    }
}
