/*
 * Computes rd = ~ra + XER_CA + 0xFFFFFFFF in a 33-bit temporary and keeps bit 32 as the new carry.
 * Rc_op and OE_op arrive as one-bit Immediates from the variant classes. OE_op decides whether
 * XER_OV and XER_SO are updated, and Rc_op decides whether CR0 is set from the result. syntax
 * prints just the operands and image lays out the 32-bit encoding. Every method that reads the
 * fixed fields runs init first, because those fields live in temporaries shared by all ops.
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

public final class subfme_general extends IsaPrimitive
{
    private static final class Info extends IsaPrimitiveInfoAnd
    {
        Info()
        {
            super(IsaPrimitiveKind.OP, "subfme_general", subfme_general.class, null);

            // Both flags are single bits; any other width would not match the comparisons with a
            // BIT value in action.
            addArgument("Rc_op", TypeDefs.BIT);
            addArgument("OE_op", TypeDefs.BIT);
            addArgument("rd", R.INFO);
            addArgument("ra", R.INFO);
        }

        @Override
        public IsaPrimitive create(Map<String, IsaPrimitive> args)
        {
            final Immediate Rc_op = (Immediate) getArgument("Rc_op", args);
            final Immediate OE_op = (Immediate) getArgument("OE_op", args);
            final R rd = (R) getArgument("rd", args);
            final R ra = (R) getArgument("ra", args);
            return new subfme_general(Rc_op, OE_op, rd, ra);
        }
    }

    public static final IsaPrimitiveInfoAnd INFO = new Info();

    public final Immediate Rc_op;
    public final Immediate OE_op;
    public final R rd;
    public final R ra;

    public subfme_general(final Immediate Rc_op, final Immediate OE_op, final R rd, final R ra)
    {
        this.Rc_op = Rc_op;  this.OE_op = OE_op;  this.rd = rd;  this.ra = ra;

        addArgument("Rc_op", Rc_op);  addArgument("OE_op", OE_op);  addArgument("rd", rd);  addArgument("ra", ra);
    }
        
    public void init(TemporaryVariables tmps)
    {
        final PE pe = null;
        final TempVars temp = (TempVars) tmps;
        // The fixed 9-bit and 6-bit fields that image places in the encoding are stored again on
        // each call, since other ops write the same shared temporaries.
        temp.XO_9.access().store(Data.valueOf(Type.CARD(9), 232));
        temp.OPCD.access().store(Data.valueOf(Type.CARD(6), 31));
    }

    @Override
    public String syntax(TemporaryVariables tmps)
    {
        final PE pe = null;
        final TempVars temp = (TempVars) tmps;
        init(tmps);
        // Only "rd, ra" is returned; each variant class adds its own mnemonic in front.
        return String.format("%s, %s", rd.text(temp), ra.text(temp));
    }

    @Override
    public String image(TemporaryVariables tmps)
    {
        final PE pe = null;
        final TempVars temp = (TempVars) tmps;
        init(tmps);
        // Widths 6+5+5+5+1+9+1 add to 32, in the order OPCD, rd, ra, a constant "00000" field, OE,
        // XO_9, Rc. %Ns only pads to a minimum width, so the total stays 32 only while each part
        // is no longer than its field.
        return String.format("%6s%5s%5s%5s%1s%9s%1s", temp.OPCD.access().load().toString(), rd.image(temp), ra.image(temp), "00000", OE_op.access().load().toString(), temp.XO_9.access().load().toString(), Rc_op.access().load().toString());
    }

    @Override
    public void action(ProcessingElement p, TemporaryVariables tmps)
    {
        final PE pe = (PE) p;
        final TempVars temp = (TempVars) tmps;
        init(tmps);
        // The sum is taken in 33 bits so bit 32 holds the carry out, and its maximum, 0xFFFFFFFF +
        // 1 + 0xFFFFFFFF = 0x1FFFFFFFF, fits exactly. For example, ra = 0 and CA = 0 give
        // 0x1FFFFFFFE, so CA = 1 and rd = 0xFFFFFFFE. ra = 0xFFFFFFFF and CA = 1 give 0x100000000,
        // so CA = 1 and rd = 0.
        temp.temp33.access().store(Data.zeroExtend(Type.CARD(33), ra.access(pe, temp).load().not()).add(Data.zeroExtend(Type.CARD(33), pe.XER_CA.access().load())).add(Data.valueOf(Type.CARD(33), 0xFFFFFFFFL)));
        // ra's sign is read before rd is written: the carry into bit 31 is bit 31 of the sum xor the
        // signs of ~ra and 0xFFFFFFFF, which is bit 31 xor ra's sign.
        final Data raSign = ra.access(pe, temp).bitField(31, 31).load();
        // The old XER_CA was already folded into the sum above, so overwriting it here changes
        // nothing this method still reads.
        pe.XER_CA.access().store(temp.temp33.access().bitField(32, 32).load());
        rd.access(pe, temp).store(temp.temp33.access().bitField(31, 0).load());
        // With OE_op = 0 this block is skipped and XER_OV and XER_SO keep their values. Example:
        // ra = 0x7FFFFFFF and CA = 0 give 0x17FFFFFFF. Bit 32 is 1, bit 31 is 0 and ra's sign is
        // 0, so OV = 1.
        if ((OE_op.access().load().equals(Data.valueOf(TypeDefs.BIT, 1))))
        {
            // OV is bit 32 xor bit 31 of the 33-bit sum xor ra's sign. SO is ORed with it, so once
            // SO is set it stays set.
            pe.XER_OV.access().store(temp.temp33.access().bitField(32, 32).load().xor(temp.temp33.access().bitField(31, 31).load()).xor(raSign));
            pe.XER_SO.access().store(pe.XER_SO.access().load().or(pe.XER_OV.access().load()));
        }

        // With Rc_op = 0, every CR0 bit keeps its earlier value.
        if ((Rc_op.access().load().equals(Data.valueOf(TypeDefs.BIT, 1))))
        {
            // rd is read back after the store, so CR0 is based on the value actually written. The
            // tests run in the order zero, then bit 31 set (negative), and only one of EQ, LT or
            // GT is set.
            pe.CR0_LT.access().store(Data.valueOf(TypeDefs.BIT, 0));
            pe.CR0_GT.access().store(Data.valueOf(TypeDefs.BIT, 0));
            pe.CR0_EQ.access().store(Data.valueOf(TypeDefs.BIT, 0));
            // The whole 32-bit result is compared with zero, so rd = 0 from ra = 0xFFFFFFFF and CA
            // = 1 sets EQ.
            if ((rd.access(pe, temp).load().equals(Data.valueOf(TypeDefs.WORD, 0))))
            {
                pe.CR0_EQ.access().store(Data.valueOf(TypeDefs.BIT, 1));
            }

            else if ((rd.access(pe, temp).bitField(31, 31).load().equals(Data.valueOf(TypeDefs.BIT, 1))))
            {
                pe.CR0_LT.access().store(Data.valueOf(TypeDefs.BIT, 1));
            }

            else
            {
                pe.CR0_GT.access().store(Data.valueOf(TypeDefs.BIT, 1));
            }

            // XER_SO is read after the OE block, so when OE_op = 1 any overflow just found already
            // shows in CR0_SO.
            pe.CR0_SO.access().store(pe.XER_SO.access().load());
        }
    }

    @Override
    public void decode(TemporaryVariables tmps)
    {
        final PE pe = null;
        final TempVars temp = (TempVars) tmps;
    }
}
