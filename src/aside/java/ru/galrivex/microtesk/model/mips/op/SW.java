/*
 * Models a word store. action() adds the offset, coerced to a signed long, to the base value to
 * form the effective address in the shared EA. It then copies the GPR named by rt into the shared
 * tmp_signed_word and writes four parts of that word to memory at EA through EA+3. EA and
 * tmp_signed_word are shared state, so each step reads what the step before it stored. syntax()
 * prints the offset(base) form, and image() joins a fixed prefix with the base, rt and offset
 * images.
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
 * Defines the {@code SW base, rt, offset}.
 */
//Store Word
public final class SW extends Operation
{
    public static final String NAME = "SW";
    public static final IInfo INFO = new Info(SW.class, NAME);

    private final IAddressingMode base;
    private final IAddressingMode rt;
    private final IAddressingMode offset;

    public SW(
        final IAddressingMode base,
        final IAddressingMode rt,
        final IAddressingMode offset
        )
    {
        // These checks run only when assertions are enabled; each one tests an argument against
        // the addressing mode the instruction accepts.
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
        // The text order differs from the field order: rt comes first, then offset(base).
        return String.format("SW %s, %s(%s)",
                rt.syntax(),
                offset.syntax(),
                base.syntax());
    }

    @Override
    public String image()
    {
        return String.format("101011%s%s%s",
            base.image(),
            rt.image(),
            offset.image()
            );
    }

    @Override
    public void action()
    {
        // The offset is coerced to Shared.signed_long before PLUS, so a base of 100 with an offset
        // of -4 gives an EA of 96.
        Shared.EA.access().store(DataEngine.execute(EOperatorID.PLUS, base.access().load(), DataEngine.coerce(Shared.signed_long,offset.access().load())));

        // rt's value is a register number, and the store uses that register's contents rather than
        // the number itself.
        Shared.tmp_signed_word.access().store(Shared.GPR.access(DataEngine.intValue(rt.access().load())).load());

        // The four memory writes read tmp_signed_word_A0 to A3 after the previous line filled
        // tmp_signed_word. A0 goes to EA and each later part goes one address higher, so A3 lands
        // at EA+3.
        Shared.M.access(DataEngine.intValue(Shared.EA.access().load())).store(Shared.tmp_signed_word_A0.access().load());
        Shared.M.access(DataEngine.intValue(Shared.EA.access().load()) + 1).store(Shared.tmp_signed_word_A1.access().load());
        Shared.M.access(DataEngine.intValue(Shared.EA.access().load()) + 2).store(Shared.tmp_signed_word_A2.access().load());
        Shared.M.access(DataEngine.intValue(Shared.EA.access().load()) + 3).store(Shared.tmp_signed_word_A3.access().load());
    }
}
