/*
 * Performs the same store as the word store: it builds EA from base plus the sign-coerced offset,
 * copies the GPR named by rt into tmp_signed_word, and writes four parts to EA through EA+3. After
 * that it overwrites the same GPR with the value 1, held in a one-bit INT type. Because the
 * register is read into tmp_signed_word before it is overwritten, memory receives the old register
 * value, not the 1.
 */
package ru.galrivex.microtesk.model.mips.op;

import ru.galrivex.microtesk.model.api.data.DataEngine;
import ru.galrivex.microtesk.model.api.data.EOperatorID;
import ru.galrivex.microtesk.model.api.simnml.instruction.IAddressingMode;
import ru.galrivex.microtesk.model.api.simnml.instruction.Operation;
import ru.galrivex.microtesk.model.api.type.ETypeID;
import ru.galrivex.microtesk.model.api.type.Type;
import ru.galrivex.microtesk.model.mips.mode.IMM16;
import ru.galrivex.microtesk.model.mips.mode.REG_IND;
import ru.galrivex.microtesk.model.mips.mode.REG_IND_ZERO;
import ru.galrivex.microtesk.model.mips.shared.Shared;

/**
 * Defines the {@code SWC0 base, rt, offset}.
 */

public final class SWC0 extends Operation
{
    public static final String NAME = "SWC0";
    public static final IInfo INFO = new Info(SWC0.class, NAME);

    private final IAddressingMode base;
    private final IAddressingMode rt;
    private final IAddressingMode offset;

    public SWC0(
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
        return String.format("SWC0 %s, %s(%s)",
                rt.syntax(),
                offset.syntax(),
                base.syntax());
    }

    @Override
    public String image()
    {
        // The layout matches the word store, with base, rt and offset images after the prefix;
        // only the fixed prefix differs.
        return String.format("111000%s%s%s",
            base.image(),
            rt.image(),
            offset.image()
            );
    }

    @Override
    public void action()
    {
        // EA becomes base plus the offset coerced to a signed long; for example, base 200 with
        // offset 8 gives 208.
        Shared.EA.access().store(DataEngine.execute(EOperatorID.PLUS, base.access().load(), DataEngine.coerce(Shared.signed_long, offset.access().load())));

        // The register contents are captured here, before the final step reuses the same rt index
        // for its write.
        Shared.tmp_signed_word.access().store(Shared.GPR.access(DataEngine.intValue(rt.access().load())).load());

        // The four writes re-read EA each time, so nothing between them may change EA.
        Shared.M.access(DataEngine.intValue(Shared.EA.access().load())).store(Shared.tmp_signed_word_A0.access().load());
        Shared.M.access(DataEngine.intValue(Shared.EA.access().load()) + 1).store(Shared.tmp_signed_word_A1.access().load());
        Shared.M.access(DataEngine.intValue(Shared.EA.access().load()) + 2).store(Shared.tmp_signed_word_A2.access().load());
        Shared.M.access(DataEngine.intValue(Shared.EA.access().load()) + 3).store(Shared.tmp_signed_word_A3.access().load());

        // After the store, the rt register is set to 1.
        Shared.GPR.access(DataEngine.intValue(rt.access().load())).store(DataEngine.valueOf(new Type(ETypeID.INT, 1), 1));
    }
}
