/*
 * Implements the half-word sign extension, with the record bit passed in as Rc_op. action writes
 * into ra the sign extension of the low 16 bits of rs. When Rc_op holds 1, it also sets exactly
 * one of CR0_LT, CR0_GT and CR0_EQ from that result and copies XER_SO into CR0_SO. init stores
 * fixed XO_10 and OPCD values into shared temporaries that image reads back, so syntax, image and
 * action each call it first.
 */
package ru.galrivex.microtesk.model.powerpc.op;

import java.util.Map;

import ru.galrivex.microtesk.model.Immediate;
import ru.galrivex.microtesk.model.IsaPrimitive;
import ru.galrivex.microtesk.model.IsaPrimitiveInfoAnd;
import ru.galrivex.microtesk.model.IsaPrimitiveKind;
import ru.galrivex.microtesk.model.ProcessingElement;
import ru.galrivex.microtesk.model.TemporaryVariables;
import ru.galrivex.microtesk.model.data.Data;
import ru.galrivex.microtesk.model.data.Type;
import ru.galrivex.microtesk.model.powerpc.PE;
import ru.galrivex.microtesk.model.powerpc.TempVars;
import ru.galrivex.microtesk.model.powerpc.TypeDefs;
import ru.galrivex.microtesk.model.powerpc.mode.R;

public final class extsh_general extends IsaPrimitive {
    private static final class Info extends IsaPrimitiveInfoAnd {
        Info() {
            super(IsaPrimitiveKind.OP, "extsh_general", extsh_general.class, null);
            // Rc_op is typed TypeDefs.BIT, so create receives it as an Immediate rather than a
            // register.
            addArgument("Rc_op", TypeDefs.BIT);
            addArgument("ra", R.INFO);
            addArgument("rs", R.INFO);
        }

        public IsaPrimitive create(Map<String, IsaPrimitive> _args) {
            Immediate Rc_op = (Immediate) getArgument("Rc_op", _args);
            R ra = (R) getArgument("ra", _args);
            R rs = (R) getArgument("rs", _args);
            return new extsh_general(Rc_op, ra, rs);
        }
    }

    public static final IsaPrimitiveInfoAnd INFO;
    public final Immediate Rc_op;
    public final R ra;
    public final R rs;

    public extsh_general(Immediate Rc_op, R ra, R rs) {
        this.Rc_op = Rc_op;
        this.ra = ra;
        this.rs = rs;
        this.addArgument("Rc_op", Rc_op);
        this.addArgument("ra", ra);
        this.addArgument("rs", rs);
    }

    public void init(TemporaryVariables _temp_vars) {
        PE pe = null;
        TempVars temp_vars = (TempVars) _temp_vars;
        // The CARD widths 10 and 6 line up with the %10s and %6s slots that image prints these two
        // values into.
        temp_vars.XO_10.access().store(Data.valueOf(Type.CARD(10), 922));
        temp_vars.OPCD.access().store(Data.valueOf(Type.CARD(6), 31));
    }

    public String syntax(TemporaryVariables _temp_vars) {
        PE pe = null;
        TempVars temp_vars = (TempVars) _temp_vars;
        this.init(temp_vars);
        // Prints only the operands, ra before rs; extsh_d adds the mnemonic in front.
        return String.format("%s, %s", this.ra.text(temp_vars), this.rs.text(temp_vars));
    }

    public String image(TemporaryVariables _temp_vars) {
        PE pe = null;
        TempVars temp_vars = (TempVars) _temp_vars;
        this.init(temp_vars);
        // The minimum widths 6+5+5+5+10+1 add up to 32, for OPCD, rs, ra, a constant five-zero
        // field, XO_10 and Rc_op, so rs comes before ra here, unlike in syntax. String.format pads
        // short text on the left and never cuts long text.
        return String.format("%6s%5s%5s%5s%10s%1s", temp_vars.OPCD.access().load().toString(), this.rs.image(temp_vars), this.ra.image(temp_vars), "00000", temp_vars.XO_10.access().load().toString(), this.Rc_op.access().load().toString());
    }

    public void action(ProcessingElement _pe, TemporaryVariables _temp_vars) {
        PE pe = (PE) _pe;
        TempVars temp_vars = (TempVars) _temp_vars;
        this.init(temp_vars);
        // bitField(15, 0) takes the low 16 bits of rs, and signExtend copies bit 15 into every
        // higher bit of the INT result. A low half of 0x8000 gives all-ones upper bits; 0x7FFF
        // gives zeros.
        this.ra.access(pe, temp_vars).store(Data.signExtend(TypeDefs.INT, this.rs.access(pe, temp_vars).bitField(15, 0).load()));
        if (this.Rc_op.access().load().equals(Data.valueOf(TypeDefs.BIT, 1))) {
            // All three flags are cleared first so that only the branch below sets one; otherwise
            // a flag left by an earlier instruction would survive.
            pe.CR0_LT.access().store(Data.valueOf(TypeDefs.BIT, 0));
            pe.CR0_GT.access().store(Data.valueOf(TypeDefs.BIT, 0));
            pe.CR0_EQ.access().store(Data.valueOf(TypeDefs.BIT, 0));
            // ra is read back after the store, so these tests see the extended value. Zero is
            // checked first, then bit 31 picks LT or GT, so the 0x8000 case lands in LT and 0x7FFF
            // in GT.
            if (this.ra.access(pe, temp_vars).load().equals(Data.valueOf(TypeDefs.WORD, 0))) {
                pe.CR0_EQ.access().store(Data.valueOf(TypeDefs.BIT, 1));
            } else if (this.ra.access(pe, temp_vars).bitField(31, 31).load().equals(Data.valueOf(TypeDefs.BIT, 1))) {
                pe.CR0_LT.access().store(Data.valueOf(TypeDefs.BIT, 1));
            } else {
                pe.CR0_GT.access().store(Data.valueOf(TypeDefs.BIT, 1));
            }

            // Copied whichever compare branch ran.
            pe.CR0_SO.access().store(pe.XER_SO.access().load());
        }

    }

    public void decode(TemporaryVariables _temp_vars) {
        PE pe = null;
        TempVars temp_vars = (TempVars) _temp_vars;
    }

    static {
        INFO = new extsh_general.Info();
    }
}
