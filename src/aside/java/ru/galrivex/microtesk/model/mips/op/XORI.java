/*
 * Models an exclusive-or with a 16-bit immediate. action() masks the immediate down to its low 16
 * bits, parks the result in the shared tmp_signed_word, and then stores that value XORed with rs
 * into the GPR whose index is rt's value. Because of this order, the temporary must be written
 * before the second statement reads it. syntax() prints rt as a decimal number, and image() places
 * rt's binary form between the rs and immediate images.
 */
package ru.galrivex.microtesk.model.mips.op;

import ru.galrivex.microtesk.model.api.data.DataEngine;
import ru.galrivex.microtesk.model.api.data.EOperatorID;
import ru.galrivex.microtesk.model.api.memory.Location;
import ru.galrivex.microtesk.model.api.simnml.instruction.IAddressingMode;
import ru.galrivex.microtesk.model.api.simnml.instruction.Operation;
import ru.galrivex.microtesk.model.api.type.ETypeID;
import ru.galrivex.microtesk.model.api.type.Type;
import ru.galrivex.microtesk.model.mips.mode.IMM16;
import ru.galrivex.microtesk.model.mips.mode.REG_IND_ZERO;
import ru.galrivex.microtesk.model.mips.shared.Shared;

/**
 * Defines the {@code XORI rt, rs, immediate}.
 */

public final class XORI extends Operation
{
    public static final String NAME = "XORI";
    public static final IInfo INFO = new Info(XORI.class, NAME);

    /**
     * Holds the destination register number as a Location typed Shared.index, not as an addressing
     * mode.
     */
    private final Location rt;
    private final IAddressingMode rs;
    private final IAddressingMode immediate;

    public XORI(
        final Location rt,
        final IAddressingMode rs,
        final IAddressingMode immediate
        )
    {
        assert Shared.index.equals(rt.getType());
        assert REG_IND_ZERO.INFO.isSupported(rs);
        assert IMM16.INFO.isSupported(immediate);

        this.rt = rt;
        this.rs = rs;
        this.immediate = immediate;
    }

    @Override
    public String syntax()
    {
        return String.format("XORI %d, %s, %s",
                rt.load().getRawData().intValue(),
                rs.syntax(),
                immediate.syntax());
    }

    @Override
    public String image()
    {
        // Unlike the three-register forms, the destination bits here sit in the middle, between rs
        // and the immediate.
        return String.format("001110%s%s%s",
            rs.image(),
            rt.load().getRawData().toBinString(),
            immediate.image()
            );
    }

    @Override
    public void action()
    {
        // The mask 65535 is sixteen set bits, so only the immediate's low 16 bits survive; an
        // immediate with 0x00F0 in those bits stays 0x00F0.
        Shared.tmp_signed_word.access().store(
          DataEngine.execute(EOperatorID.BIT_AND, immediate.access().load(), DataEngine.valueOf(new Type(ETypeID.INT, 16), 65535)));

        // With a masked immediate of 0x00F0 and an rs value of 0x0FF0, the register that rt names
        // receives 0x0F00.
        Shared.GPR.access(DataEngine.intValue(rt.load())).store(
          DataEngine.execute(EOperatorID.BIT_XOR, Shared.tmp_signed_word.access().load(), rs.access().load()));
    }
}
