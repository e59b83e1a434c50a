/*
 * Stores the left part of a register word to a possibly unaligned address. Like the word store,
 * action() first sets EA from base plus the sign-coerced offset and copies the GPR named by rt
 * into tmp_signed_word. The two low bits of EA then set how many parts are written, always
 * starting at EA and moving upward from part A0. A value of 0 writes four parts, 1 writes three, 2
 * writes two and 3 writes one.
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
 * Defines the {@code SWL base, rt, offset}.
 */

public final class SWL extends Operation
{
    public static final String NAME = "SWL";
    public static final IInfo INFO = new Info(SWL.class, NAME);

    private final IAddressingMode base;
    private final IAddressingMode rt;
    private final IAddressingMode offset;

    public SWL(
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
        return String.format("SWL %s, %s(%s)",
                rt.syntax(),
                offset.syntax(),
                base.syntax());
    }

    @Override
    public String image()
    {
        return String.format("101010%s%s%s",
            base.image(),
            rt.image(),
            offset.image()
            );
    }

    @Override
    public void action()
    {
        // EA is computed exactly as in the other stores and feeds every branch below.
        Shared.EA.access().store(DataEngine.execute(EOperatorID.PLUS, base.access().load(), DataEngine.coerce(Shared.signed_long, offset.access().load())));

        // The source register's contents go into the shared temporary so that the branches can
        // read its parts.
        Shared.tmp_signed_word.access().store(Shared.GPR.access(DataEngine.intValue(rt.access().load())).load());

        // bitField(1, 0) holds EA's two low bits; an EA of 102 gives 2, which takes the two-part
        // branch.
        if (DataEngine.intValue(Shared.EA.access().bitField(1, 0).load()) == 0)
        {
            // With the low bits at 0, all four parts A0 to A3 go to EA through EA+3, the same
            // result as a full word store.
            Shared.M.access(DataEngine.intValue(Shared.EA.access().load())).store(Shared.tmp_signed_word_A0.access().load());
            Shared.M.access(DataEngine.intValue(Shared.EA.access().load()) + 1).store(Shared.tmp_signed_word_A1.access().load());
            Shared.M.access(DataEngine.intValue(Shared.EA.access().load()) + 2).store(Shared.tmp_signed_word_A2.access().load());
            Shared.M.access(DataEngine.intValue(Shared.EA.access().load()) + 3).store(Shared.tmp_signed_word_A3.access().load());
        }
        else if (DataEngine.intValue(Shared.EA.access().bitField(1, 0).load()) == 1)
        {
            // With the low bits at 1, for example EA 101, parts A0, A1 and A2 go to 101, 102 and
            // 103.
            Shared.M.access(DataEngine.intValue(Shared.EA.access().load())).store(Shared.tmp_signed_word_A0.access().load());
            Shared.M.access(DataEngine.intValue(Shared.EA.access().load()) + 1).store(Shared.tmp_signed_word_A1.access().load());
            Shared.M.access(DataEngine.intValue(Shared.EA.access().load()) + 2).store(Shared.tmp_signed_word_A2.access().load());
        }
        else if (DataEngine.intValue(Shared.EA.access().bitField(1, 0).load()) == 2)
        {
            // With the low bits at 2, only A0 and A1 are written, at EA and EA+1.
            Shared.M.access(DataEngine.intValue(Shared.EA.access().load())).store(Shared.tmp_signed_word_A0.access().load());
            Shared.M.access(DataEngine.intValue(Shared.EA.access().load()) + 1).store(Shared.tmp_signed_word_A1.access().load());
        }
        else
        {
            // A two-bit field holds only 0 to 3, so this branch handles 3 and writes just A0 at
            // EA.
            Shared.M.access(DataEngine.intValue(Shared.EA.access().load())).store(Shared.tmp_signed_word_A0.access().load());
        }
    }
}
