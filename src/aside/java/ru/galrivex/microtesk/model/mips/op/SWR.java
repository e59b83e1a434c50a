/*
 * Stores the right part of a register word to a possibly unaligned address. action() sets EA and
 * tmp_signed_word as the other stores do, then writes parts downward from EA, starting with A3 at
 * EA itself. The two low bits of EA plus one give the number of parts: 0 writes one part, 1 writes
 * two, 2 writes three and 3 writes four. This mirrors the left-part store, which writes upward
 * from A0.
 */
package ru.galrivex.microtesk.model.mips.op;

import ru.galrivex.microtesk.model.api.data.DataEngine;
import ru.galrivex.microtesk.model.api.data.EOperatorID;
import ru.galrivex.microtesk.model.api.simnml.instruction.IAddressingMode;
import ru.galrivex.microtesk.model.api.simnml.instruction.Operation;
import ru.galrivex.microtesk.model.mips.mode.IMM16;
import ru.galrivex.microtesk.model.mips.mode.REG_IND;
import ru.galrivex.microtesk.model.mips.mode.REG_IND_ZERO;
import ru.galrivex.microtesk.model.mips.shared.Shared;

/**
 * Defines the {@code SWR base, rt, offset}.
 */

public final class SWR extends Operation
{
    public static final String NAME = "SWR";
    public static final IInfo INFO = new Info(SWR.class, NAME);

    private final IAddressingMode base;
    private final IAddressingMode rt;
    private final IAddressingMode offset;

    public SWR(
        final IAddressingMode base,
        final IAddressingMode rt,
        final IAddressingMode offset
        )
    {
        // Each argument is checked against its mode, but only when assertions are enabled.
        assert REG_IND_ZERO.INFO.isSupported(base);
        assert REG_IND.INFO.isSupported(rt);
        assert IMM16.INFO.isSupported(offset);

        this.base = base;
        this.rt = rt;
        this.offset = offset;
    }

    @Override
    public String syntax()
    {
        return String.format("SWR %s, %s(%s)",
                rt.syntax(),
                offset.syntax(),
                base.syntax());
    }

    @Override
    public String image()
    {
        return String.format("101110%s%s%s",
            base.image(),
            rt.image(),
            offset.image()
            );
    }

    @Override
    public void action()
    {
        // EA comes from base plus the offset coerced to a signed long, the same as in the other
        // stores.
        Shared.EA.access().store(DataEngine.execute(EOperatorID.PLUS, base.access().load(), DataEngine.coerce(Shared.signed_long,offset.access().load())));

        // The register contents are copied into the shared temporary before any branch reads its
        // parts.
        Shared.tmp_signed_word.access().store(Shared.GPR.access(DataEngine.intValue(rt.access().load())).load());

        // The branch is chosen by EA's two low bits; an EA of 103 gives 3 and takes the last
        // branch.
        if (DataEngine.intValue(Shared.EA.access().bitField(1, 0).load()) == 0)
        {
            // With the low bits at 0, only A3 is written, at EA.
            Shared.M.access(DataEngine.intValue(Shared.EA.access().load())).store(Shared.tmp_signed_word_A3.access().load());
        }
        else if (DataEngine.intValue(Shared.EA.access().bitField(1, 0).load()) == 1)
        {
            // With the low bits at 1, for example EA 101, A3 goes to 101 and A2 goes to 100.
            Shared.M.access(DataEngine.intValue(Shared.EA.access().load())).store(Shared.tmp_signed_word_A3.access().load());
            Shared.M.access(DataEngine.intValue(Shared.EA.access().load()) - 1).store(Shared.tmp_signed_word_A2.access().load());
        }
        else if (DataEngine.intValue(Shared.EA.access().bitField(1, 0).load()) == 2)
        {
            // With the low bits at 2, A3, A2 and A1 fill EA, EA-1 and EA-2.
            Shared.M.access(DataEngine.intValue(Shared.EA.access().load())).store(Shared.tmp_signed_word_A3.access().load());
            Shared.M.access(DataEngine.intValue(Shared.EA.access().load()) - 1).store(Shared.tmp_signed_word_A2.access().load());
            Shared.M.access(DataEngine.intValue(Shared.EA.access().load()) - 2).store(Shared.tmp_signed_word_A1.access().load());
        }
        else
        {
            // For the value 3, all four parts are written downward; EA 103 puts A3 at 103, A2 at
            // 102, A1 at 101 and A0 at 100.
            Shared.M.access(DataEngine.intValue(Shared.EA.access().load())).store(Shared.tmp_signed_word_A3.access().load());
            Shared.M.access(DataEngine.intValue(Shared.EA.access().load()) - 1).store(Shared.tmp_signed_word_A2.access().load());
            Shared.M.access(DataEngine.intValue(Shared.EA.access().load()) - 2).store(Shared.tmp_signed_word_A1.access().load());
            Shared.M.access(DataEngine.intValue(Shared.EA.access().load()) - 3).store(Shared.tmp_signed_word_A0.access().load());
        }
    }
}
