/*
 * Expands a store to a PC-relative location into two real instructions: an auipc that writes a
 * base into rt, then an sw of rd at a 12-bit offset from rt. The offset delta is split into an
 * upper part and a lower part, and the upper part is rounded so that the sign-extended lower part
 * lands on the exact target. syntax, image and action all call init first, and init in turn
 * initialises delta.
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
import ru.galrivex.microtesk.model.riscv.mode.DELTA;
import ru.galrivex.microtesk.model.riscv.mode.X;

public final class sw_global extends IsaPrimitive
{
    private static final class Info extends IsaPrimitiveInfoAnd
    {
        Info()
        {
            // No "#root" shortcut is registered here. Arguments are rd (value to store), delta
            // (offset mode) and rt (scratch base register).
            super(IsaPrimitiveKind.OP, "sw_global", sw_global.class, null);
            addArgument("rd", X.INFO);
            addArgument("delta", DELTA.INFO);
            addArgument("rt", X.INFO);
        }

        @Override
        public IsaPrimitive create(final Map<String, IsaPrimitive> args)
        {
            final X rd = (X)getArgument("rd", args);
            final IsaPrimitive delta = (IsaPrimitive)getArgument("delta", args);
            final X rt = (X)getArgument("rt", args);
            return new sw_global(rd, delta, rt);
        }
    }

    public static final IsaPrimitiveInfoAnd INFO = new Info();

    public final X rd;
    public final IsaPrimitive delta;
    public final X rt;
    public sw_global(final X rd, final IsaPrimitive delta, final X rt)
    {
        this.rd = rd;
        this.delta = delta;
        this.rt = rt;
        addArgument("rd", rd);
        addArgument("delta", delta);
        addArgument("rt", rt);
    }

    /**
     * Forwards to delta.init so the offset mode is prepared before any other method here reads it.
     */
    @Override
    public void init(final TemporaryVariables _temporaries)
    {
        final PE pe = null;
        final TempVars temporaries = (TempVars)_temporaries;
        delta.init(temporaries);
    }

    @Override
    public String syntax(final TemporaryVariables _temporaries)
    {
        final PE pe = null;
        final TempVars temporaries = (TempVars)_temporaries;
        this.init(temporaries);
        // Prints the pseudo form, value register first, then the offset, then the scratch
        // register.
        return String.format("sw %s, %s, %s", rd.text(temporaries), delta.text(temporaries), rt.text(temporaries));
    }

    @Override
    public String image(final TemporaryVariables _temporaries)
    {
        final PE pe = null;
        final TempVars temporaries = (TempVars)_temporaries;
        this.init(temporaries);
        // Concatenates the auipc image and the sw image into one 64-bit string, reading the offset
        // from temporaries.tmp_delta after init has run.
        return String.format(
            "%s%s", 
            (new auipc(rt, new Immediate((temporaries.tmp_delta.access().bitField(31, 12).load()).add(Data.zeroExtend(Type.CARD(20), temporaries.tmp_delta.access().bitField(11, 11).load()))))).image(temporaries), 
            (new sw(rd, rt, new Immediate(temporaries.tmp_delta.access().bitField(11, 0)))).image(temporaries)
        );
    }

    @Override
    public void action(final ProcessingElement _pe, final TemporaryVariables _temporaries)
    {
        final PE pe = (PE)_pe;
        final TempVars temporaries = (TempVars)_temporaries;
        this.init(temporaries);
        // The upper immediate is delta[31:12] plus bit 11. This is needed because sw sign-extends
        // the low 12 bits. For delta 0x1800 the upper part becomes 0x2 and the low part 0x800 acts
        // as -0x800, so 0x2000 - 0x800 = 0x1800.
        new instruction(new auipc(rt, new Immediate(((delta).access(pe, temporaries).bitField(31, 12).load()).add(Data.zeroExtend(Type.CARD(20), ((delta).access(pe, temporaries).bitField(11, 11).load())))))).execute(pe, temporaries);
        // Must run after the auipc so that rt already holds the base. rt is overwritten as a side
        // effect.
        new instruction(new sw(rd, rt, new Immediate(((delta).access(pe, temporaries).bitField(11, 0))))).execute(pe, temporaries);
    }

    @Override
    public void decode(final TemporaryVariables _temporaries)
    {
        final PE pe = null;
        final TempVars temporaries = (TempVars)_temporaries;
    }
}
