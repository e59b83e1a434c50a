/*
 * Implements the shared semantics of the extended add, rd = ra + rb + XER_CA, controlled by the
 * two one-bit flags Rc_op and OE_op that the wrapper variants supply. init writes the fixed opcode
 * fields into the shared temporaries OPCD and XO_9, and syntax, image and action each call it
 * first. syntax renders the three registers separated by commas, and image packs all seven
 * encoding fields into one string. action builds a 33-bit sum, writes its low 32 bits to rd and
 * bit 32 to XER_CA. It then updates XER_OV and XER_SO when OE_op is 1, and the CR0 bits when Rc_op
 * is 1.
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

public final class adde_general extends IsaPrimitive
{
    final private static class Info extends IsaPrimitiveInfoAnd
    {
        public Info()
        {
            super(IsaPrimitiveKind.OP, "adde_general", adde_general.class, null);
            // Unlike the wrappers, this descriptor takes Rc and OE as one-bit arguments, so it can
            // build any flag combination directly; it registers no "#root" shortcut.
            addArgument("Rc_op", TypeDefs.BIT);
            addArgument("OE_op", TypeDefs.BIT);
            addArgument("rd", R.INFO);
            addArgument("ra", R.INFO);
            addArgument("rb", R.INFO);
        }

        public IsaPrimitive create(final Map<String, IsaPrimitive> args)
        {
            // The flags are cast to Immediate and the registers to R, matching the types
            // registered in the constructor.
            final Immediate Rc_op = (Immediate) getArgument("Rc_op", args);
            final Immediate OE_op = (Immediate) getArgument("OE_op", args);

            final R rd = (R) getArgument("rd", args);
            final R ra = (R) getArgument("ra", args);
            final R rb = (R) getArgument("rb", args);
            return new adde_general(Rc_op, OE_op, rd, ra, rb);
        }
    }

    public final static IsaPrimitiveInfoAnd INFO = new Info();

    /**
     * Flags read at execution time: OE_op gates the overflow update, Rc_op the CR0 update.
     */
    public final Immediate Rc_op;
    public final Immediate OE_op;

    public final R rd;
    public final R ra;
    public final R rb;

    public adde_general(
        final Immediate Rc_op,
        final Immediate OE_op,
        final R rd,
        final R ra,
        final R rb
        )
    {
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

    public void init(final TemporaryVariables v)
    {
        TempVars var = (TempVars) v;
        // These two fields are identical for all four wrapper variants; only the Rc and OE bits
        // distinguish them in the encoding.
        var.XO_9.access().store(Data.valueOf(Type.CARD(9), 0x8a));
        var.OPCD.access().store(Data.valueOf(Type.CARD(6), 0x1f));
    }

    public String syntax(final TemporaryVariables v)
    {
        TempVars var = (TempVars) v;
        init(var);

        return String.format("%s, %s, %s", rd.text(var), ra.text(var), rb.text(var));
    }

    @Override
    public String image(final TemporaryVariables v)
    {
        TempVars var = (TempVars) v;
        init(var);

        // Fields are joined in the order OPCD, rd, ra, rb, OE, XO_9, Rc with widths 6+5+5+5+1+9+1
        // = 32; each %Ns pads a shorter string with leading spaces but never truncates a longer
        // one.
        return String.format("%6s%5s%5s%5s%1s%9s%1s", var.OPCD.access().load().toString(),
            rd.image(var), ra.image(var), rb.image(var), OE_op.access().load().toString(),
            var.XO_9.access().load().toString(), Rc_op.access().load().toString());
    }

    public void action(final ProcessingElement p, final TemporaryVariables v)
    {
        final PE pe = (PE) p;
        final TempVars var = (TempVars) v;
        init(var);

        // 33-bit sum keeps the carry-out in bit 32.
        var.temp33.access().store(Data.zeroExtend(Type.CARD(33), ra.access(pe, var).load()).
                                       add(Data.zeroExtend(Type.CARD(33), rb.access(pe, var).load())).
                                       add(Data.zeroExtend(Type.CARD(33), pe.XER_CA.access().load())));

        // The operand signs are read before rd is written; OV needs the carry into bit 31, which is
        // bit 31 of the sum xor the signs of ra and rb.
        final Data raSign = ra.access(pe, var).bitField(31, 31).load();
        // Both signs are captured as Data values here because rd may name the same register as ra
        // or rb.
        final Data rbSign = rb.access(pe, var).bitField(31, 31).load();

        // Example: ra=0xFFFFFFFF, rb=0x00000001 and XER_CA=0 give temp33=0x100000000, so rd
        // becomes 0 and XER_CA becomes 1.
        rd.access(pe, var).store(var.temp33.access().bitField(31, 0).load());

        pe.XER_CA.access().store(var.temp33.access().bitField(32, 32).load());

        // Worked cases for the OV formula below: ra=0x7FFFFFFF, rb=0 and CA=1 give
        // temp33=0x080000000, with bit 32=0, bit 31=1 and both signs 0, so OV=1. With
        // ra=0xFFFFFFFF, rb=1 and CA=0, the bits are 1 and 0 and the signs are 1 and 0, so OV=0.
        if (OE_op.access().load().equals(Data.valueOf(TypeDefs.BIT, 1)))
        {
            // XER_OV is bit 32 XOR bit 31 of the 33-bit sum XOR the operand signs; XER_SO is only ORed with it, so once
            // set it stays set here.
            pe.XER_OV.access().store(var.temp33.access().bitField(32, 32).load().
                                     xor(var.temp33.access().bitField(31, 31).load()).
                                     xor(raSign).xor(rbSign));

            pe.XER_SO.access().store(pe.XER_SO.access().load().or(pe.XER_OV.access().load()));
        }

        // CR0 is set after rd is written, so it reflects the 32-bit result, and after the XER
        // update, so CR0_SO sees an overflow recorded just above.
        if (Rc_op.access().load().equals(Data.valueOf(TypeDefs.BIT, 1)))
        {
            // Clearing all three first ensures exactly one of LT, GT and EQ ends up set.
            pe.CR0_LT.access().store(Data.valueOf(TypeDefs.BIT, 0));
            pe.CR0_GT.access().store(Data.valueOf(TypeDefs.BIT, 0));
            pe.CR0_EQ.access().store(Data.valueOf(TypeDefs.BIT, 0));
            // rd is read back through its access; zero sets EQ, otherwise bit 31 chooses between
            // LT and GT, so for example 0x80000000 sets LT and 0x00000001 sets GT.
            if (rd.access(pe, var).load().equals(Data.valueOf(TypeDefs.WORD, 0)))
            {
                pe.CR0_EQ.access().store(Data.valueOf(TypeDefs.BIT, 1));
            }
            else
            {
                if (rd.access(pe, var).bitField(31, 31).load().equals(Data.valueOf(TypeDefs.BIT, 1)))
                {
                    pe.CR0_LT.access().store(Data.valueOf(TypeDefs.BIT, 1));
                }
                else
                {
                    pe.CR0_GT.access().store(Data.valueOf(TypeDefs.BIT, 1));
                }
            }

            // When OE_op is 0 this copies the summary overflow left by earlier instructions, since
            // XER_SO was not touched here.
            pe.CR0_SO.access().store(pe.XER_SO.access().load());
        }
    }

    public void decode(final TemporaryVariables v)
    {
        TempVars var = (TempVars) v;
    }
}
