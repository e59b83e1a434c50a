/*
 * Models RD = ~RA + RB + XER.CA as an operation with two flag bits and three registers, which
 * wrappers such as subfeo supply. init stores fixed OPCD and XO_9 values into the shared temporary
 * variables, and syntax, image and action each call it first so those fields are set before being
 * read. action builds a 33-bit sum in temp33, writes its low 32 bits to rd and bit 32 to XER.CA,
 * then updates XER.OV and XER.SO when OE_op is 1 and CR0 when Rc_op is 1.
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
import ru.galrivex.microtesk.model.powerpc.TypeDefs;
import ru.galrivex.microtesk.model.powerpc.mode.R;

public final class subfe_general
        extends IsaPrimitive {

    /**
     * Declares the five arguments by name and kind; create reads the same names from the map and
     * casts them, so an argument of another kind fails the cast with ClassCastException.
     */
    private static final class Info extends IsaPrimitiveInfoAnd {
        Info() {
            super(IsaPrimitiveKind.OP, "subfe_general", subfe_general.class, null);
            addArgument("Rc_op", TypeDefs.BIT);
            addArgument("OE_op", TypeDefs.BIT);
            addArgument("rd", R.INFO);
            addArgument("ra", R.INFO);
            addArgument("rb", R.INFO);
        }
        public IsaPrimitive create(Map<String, IsaPrimitive> args) {
            Immediate Rc_op = (Immediate) getArgument("Rc_op", args);
            Immediate OE_op = (Immediate) getArgument("OE_op", args);
            R rd = (R) getArgument("rd", args);
            R ra = (R) getArgument("ra", args);
            R rb = (R) getArgument("rb", args);
            return new subfe_general(Rc_op, OE_op, rd, ra, rb);
        }
    }
    public static final IsaPrimitiveInfoAnd INFO = new Info();

    public final Immediate Rc_op;
    public final Immediate OE_op;
    public final R rd;
    public final R ra;
    public final R rb;

    public subfe_general(Immediate Rc_op, Immediate OE_op, R rd, R ra, R rb) {
        this.Rc_op = Rc_op;
        this.OE_op = OE_op;
        this.rd = rd;
        this.ra = ra;
        this.rb = rb;
        addArgument("Rc_op", Rc_op);
        addArgument("OE_op", OE_op);
        addArgument("rd", rd);
        addArgument("ra", ra);
        addArgument("rb", rb);
    }

    public void init(TemporaryVariables tempVars) {
        final ru.galrivex.microtesk.model.powerpc.PE pe__ = null;
        final ru.galrivex.microtesk.model.powerpc.TempVars vars__ =
                (ru.galrivex.microtesk.model.powerpc.TempVars) tempVars;
        // image reads these values back as the OPCD and XO_9 fields.
        vars__.XO_9.access().store(Data.valueOf(Type.CARD(9), 136));
        vars__.OPCD.access().store(Data.valueOf(Type.CARD(6), 31));
    }

    public String syntax(TemporaryVariables tempVars) {
        final ru.galrivex.microtesk.model.powerpc.PE pe__ = null;
        final ru.galrivex.microtesk.model.powerpc.TempVars vars__ =
                (ru.galrivex.microtesk.model.powerpc.TempVars) tempVars;
        init(vars__);
        // The flag bits are not printed here; the wrapper's mnemonic carries them.
        return String.format("%s, %s, %s", rd.text(vars__), ra.text(vars__), rb.text(vars__));
    }
    @Override
    public String image(TemporaryVariables tempVars) {
        final ru.galrivex.microtesk.model.powerpc.PE pe__ = null;
        final ru.galrivex.microtesk.model.powerpc.TempVars vars__ =
                (ru.galrivex.microtesk.model.powerpc.TempVars) tempVars;
        init(vars__);
        // Field widths 6+5+5+5+1+9+1 add up to 32, in the order OPCD, rd, ra, rb, OE, XO_9, Rc.
        return String.format("%6s%5s%5s%5s%1s%9s%1s", vars__.OPCD.access().load().toString(), rd.image(vars__), ra.image(vars__), rb.image(vars__), OE_op.access().load().toString(), vars__.XO_9.access().load().toString(), Rc_op.access().load().toString());
    }

    public void action(ProcessingElement procElem, TemporaryVariables tempVars) {
        final ru.galrivex.microtesk.model.powerpc.PE pe__ = (ru.galrivex.microtesk.model.powerpc.PE) procElem;
        final ru.galrivex.microtesk.model.powerpc.TempVars vars__ =
                (ru.galrivex.microtesk.model.powerpc.TempVars) tempVars;
        init(vars__);
        // i = ~RA + RB + XER.CA;
        //  RD := i[31..0]
        vars__.temp33.access().store(((Data.zeroExtend(Type.CARD(33), ra.access(pe__, vars__).load().not())).add(Data.zeroExtend(Type.CARD(33), rb.access(pe__, vars__).load()))).add(Data.zeroExtend(Type.CARD(33), pe__.XER_CA.access().load())));
        // The operand signs are read before rd is written; bit 32 is the carry out, so OV also
        // needs the carry into bit 31, which is bit 31 xor the signs of ~RA and RB.
        final Data raSign = ra.access(pe__, vars__).bitField(31, 31).load();
        // Taking both signs now matters when rd names the same register as ra or rb, since the
        // store to rd below would replace that operand before OV is formed.
        final Data rbSign = rb.access(pe__, vars__).bitField(31, 31).load();
        // XER.CA is written whatever OE_op is. For example, ra = 0xFFFFFFFF, rb = 0x7FFFFFFF and
        // CA = 1 give ~ra = 0 and temp33 = 0x080000000, so CA becomes 0 and rd becomes 0x80000000.
        pe__.XER_CA.access().store(vars__.temp33.access().bitField(32, 32).load());
        rd.access(pe__, vars__).store(vars__.temp33.access().bitField(31, 0).load());
        // The final xor with 1 is there because raSign is the sign of ra, not of ~ra. In the
        // example above, bit 32 = 0, bit 31 = 1, raSign = 1 and rbSign = 0 give 0^1^1^0^1 = 1, so
        // OV is set.
        if (OE_op.access().load().equals(Data.valueOf(TypeDefs.BIT, 1))) {
            // OV comes from bits 32 and 31 of the same 33-bit sum and the operand signs. SO is only
            // ORed here, never cleared.
            pe__.XER_OV.access().store(vars__.temp33.access().bitField(32, 32).load().xor(vars__.temp33.access().bitField(31, 31).load()).xor(raSign).xor(rbSign).xor(Data.valueOf(TypeDefs.BIT, 1)));
            pe__.XER_SO.access().store(pe__.XER_SO.access().load().or(pe__.XER_OV.access().load()));
        }
        // The tests run in order: zero, then bit 31 set, otherwise greater. LT, GT and EQ are
        // cleared first, and only the bit for the first match is set.
        if (Rc_op.access().load().equals(Data.valueOf(TypeDefs.BIT, 1))) {
            pe__.CR0_LT.access().store(Data.valueOf(TypeDefs.BIT, 0));
            pe__.CR0_GT.access().store(Data.valueOf(TypeDefs.BIT, 0));
            pe__.CR0_EQ.access().store(Data.valueOf(TypeDefs.BIT, 0));
            // The zero test reads rd back after the store, so it checks the 32-bit result; rd =
            // 0x80000000 fails it and has bit 31 set, so LT alone becomes 1.
            if (rd.access(pe__, vars__).load().equals(Data.valueOf(TypeDefs.WORD, 0))) pe__.CR0_EQ.access().store(Data.valueOf(TypeDefs.BIT, 1));
            else if (rd.access(pe__, vars__).bitField(31, 31).load().equals(Data.valueOf(TypeDefs.BIT, 1))) pe__.CR0_LT.access().store(Data.valueOf(TypeDefs.BIT, 1));
            else pe__.CR0_GT.access().store(Data.valueOf(TypeDefs.BIT, 1));
            // Because this copy runs after the OE block, an overflow from this instruction already
            // shows in CR0.SO.
            pe__.CR0_SO.access().store(pe__.XER_SO.access().load());
        }
    }

    public void decode(TemporaryVariables tempVars) {
        final ru.galrivex.microtesk.model.powerpc.PE pe__ = null;
        final ru.galrivex.microtesk.model.powerpc.TempVars vars__ =
                (ru.galrivex.microtesk.model.powerpc.TempVars) tempVars;
    }
}
