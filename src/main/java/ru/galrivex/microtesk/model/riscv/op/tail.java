/*
 * Expands a far jump without a link into two real instructions: auipc writes a PC-relative base
 * into register 6, then jalr jumps to that base plus the low 12 bits of delta and writes its link
 * to register 0. The upper immediate is rounded by delta bit 11 to offset the sign extension of
 * the low part. Every public path calls init first so that delta is prepared.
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

public final class tail extends IsaPrimitive
{
    private static final class Info extends IsaPrimitiveInfoAnd
    {
        Info()
        {
            // The only argument is the offset mode, and the register numbers are fixed in the code
            // below.
            super(IsaPrimitiveKind.OP, "tail", tail.class, null);
            addArgument("delta", DELTA.INFO);
        }

        @Override
        public IsaPrimitive create(final Map<String, IsaPrimitive> args)
        {
            final IsaPrimitive delta = (IsaPrimitive)getArgument("delta", args);
            return new tail(delta);
        }
    }

    public static final IsaPrimitiveInfoAnd INFO = new Info();

    public final IsaPrimitive delta;
    public tail(final IsaPrimitive delta)
    {
        this.delta = delta;
        addArgument("delta", delta);
    }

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
        // Prints just the mnemonic and the offset, because both registers are implied.
        return String.format("tail %s", delta.text(temporaries));
    }

    @Override
    public String image(final TemporaryVariables _temporaries)
    {
        final PE pe = null;
        final TempVars temporaries = (TempVars)_temporaries;
        this.init(temporaries);
        // Produces 64 bits, the auipc image followed by the jalr image, built from
        // temporaries.tmp_delta after init.
        return String.format(
            "%s%s", 
            (new auipc(new X(new Immediate(Data.valueOf(Type.CARD(5), 0x6))), new Immediate((temporaries.tmp_delta.access().bitField(31, 12).load()).add(Data.zeroExtend(Type.CARD(20), temporaries.tmp_delta.access().bitField(11, 11).load()))))).image(temporaries), 
            (new jalr(new X(new Immediate(Data.valueOf(Type.CARD(5), 0x0))), new X(new Immediate(Data.valueOf(Type.CARD(5), 0x6))), new Immediate(temporaries.tmp_delta.access().bitField(11, 0)))).image(temporaries)
        );
    }

    @Override
    public void action(final ProcessingElement _pe, final TemporaryVariables _temporaries)
    {
        final PE pe = (PE)_pe;
        final TempVars temporaries = (TempVars)_temporaries;
        this.init(temporaries);
        // Register 6 is the scratch base and is clobbered. The upper part is delta[31:12] plus
        // delta[11], so for delta 0x0FFF it is 0x1, and the low part 0xFFF then acts as -1, giving
        // 0x1000 - 1.
        new instruction(new auipc(new X(new Immediate(Data.valueOf(Type.CARD(5), 0x6))), new Immediate(((delta).access(pe, temporaries).bitField(31, 12).load()).add(Data.zeroExtend(Type.CARD(20), ((delta).access(pe, temporaries).bitField(11, 11).load())))))).execute(pe, temporaries);
        // Register 0 as the link destination discards the return address under RISC-V rules. This
        // is what separates this expansion from a call.
        new instruction(new jalr(new X(new Immediate(Data.valueOf(Type.CARD(5), 0x0))), new X(new Immediate(Data.valueOf(Type.CARD(5), 0x6))), new Immediate(((delta).access(pe, temporaries).bitField(11, 0))))).execute(pe, temporaries);
    }

    @Override
    public void decode(final TemporaryVariables _temporaries)
    {
        final PE pe = null;
        final TempVars temporaries = (TempVars)_temporaries;
    }
}
