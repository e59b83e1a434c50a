/*
 * Models the conversion of a double-precision value to an unsigned 32-bit integer, with operands
 * rd, rs1 and a 3-bit rounding mode. The operation is built bare by Info or wrapped in an
 * instruction by Info_instruction through the "#root" shortcut. syntax prints the two registers
 * and image builds the binary encoding. action saves the current mode in tmp_ui3 and installs
 * op_round_mod, reads the whole F register as FLOAT64, and clamps out-of-range inputs itself. It
 * then restores the mode and processes exception flags on every path.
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
import ru.galrivex.microtesk.model.riscv.PE;
import ru.galrivex.microtesk.model.riscv.TempVars;
import ru.galrivex.microtesk.model.riscv.TypeDefs;
import ru.galrivex.microtesk.model.riscv.mode.F;
import ru.galrivex.microtesk.model.riscv.mode.X;

/**
 * Encodes fcvt.wu.d. Values from 0 up to 2^32 are converted by fcvt_w_d, wrapped in a save and
 * restore of the rounding mode.
 */
public final class fcvt_wu_d extends IsaPrimitive {
    private static final class Info extends IsaPrimitiveInfoAnd
    {
        Info() {
            super(
                IsaPrimitiveKind.OP, "fcvt_wu_d", 
                fcvt_wu_d.class, 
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
            
            return new fcvt_wu_d(rd, rs1, op_round_mod);
        }
    }
    
    private static final class Info_instruction extends IsaPrimitiveInfoAnd
    {
        Info_instruction() {
            super(
                IsaPrimitiveKind.OP, "fcvt_wu_d", 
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
            
            return new instruction(new fcvt_wu_d(rd, rs1, op_round_mod));
        }
    }
    
    public static final IsaPrimitiveInfoAnd INFO = new Info();
    
    public final X rd;
    public final F rs1;
    public final Immediate op_round_mod;
    
    /**
     * Operands are stored as fields and registered under the same names that Info declares.
     */
    public fcvt_wu_d(X rd, F rs1, Immediate op_round_mod) {
        this.rd = rd;
        this.rs1 = rs1;
        this.op_round_mod = op_round_mod;
        
        addArgument("rd", rd);
        addArgument("rs1", rs1);
        addArgument("op_round_mod", op_round_mod);
    }
    
    public String syntax(TemporaryVariables tempVars) {
        final TempVars __tmp = (TempVars) tempVars;
        return String.format("fcvt.wu.d %s, %s",
            rd.text(__tmp),
            rs1.text(__tmp));
    }

    @Override
    public String image(TemporaryVariables tempVars) {
        final TempVars __tmp = (TempVars) tempVars;
        // The rm field takes op_round_mod, and the fixed 00001 second-source field follows the
        // function code.
        return String.format("1100001%5s%5s%3s%5s1010011",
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
        // op_round_mod stays active while the branches below run, including the delegated
        // conversion.
        new setSFRoundingMode(op_round_mod).execute(pe__, __tmp);
        // The signed conversion serves only from 0 up to 2^32. Below 0 gives 0; 2^32 and above,
        // and NaN (which compareTo puts above every number), give all ones, the 32-bit maximum
        // sign-extended.
        __tmp.temp_fpd.access().store(Data.cast(TypeDefs.FLOAT64, rs1.access(pe__, __tmp).load()));
        // The upper bound is tested before the negative case, so anything caught here never
        // reaches the zero branch: 5e9 stores all ones, while 4294967295.0 falls through to
        // fcvt_w_d.
        if (__tmp.temp_fpd.access().load().compareTo(Data.valueOf(TypeDefs.FLOAT64, 0x41F0000000000000L)) >= 0) {
            // All 64 bits of rd are set to ones directly; no conversion runs on this path.
            rd.access(pe__, __tmp).store(Data.valueOf(TypeDefs.XWORD,
                    new BigInteger("ffffffffffffffff", 16)));
        } else if (__tmp.temp_fpd.access().load().compareTo(Data.valueOf(TypeDefs.FLOAT64, 0L)) < 0) {
            // For example, -1.5 lands here and rd becomes 0, again without a conversion call.
            rd.access(pe__, __tmp).store(Data.valueOf(TypeDefs.XWORD, 0));
        } else {
            // In-range inputs, such as 3.7, are converted by fcvt_w_d, which receives
            // rounding-mode immediate 0 rather than op_round_mod; rd gets whatever fcvt_w_d
            // stores.
            new fcvt_w_d(rd, rs1,
                    new Immediate(Data.valueOf(Type.CARD(3), 0))).execute(pe__, __tmp);
        }
        // Whichever of the three branches ran, the mode saved in tmp_ui3 is restored here.
        Execution.float_rounding_mode.store(__tmp.tmp_ui3.access().load());
        // Flags are processed once, after the restore, for all three branches.
        new process_float_exception_flags().execute(pe__, __tmp);
    }
}
