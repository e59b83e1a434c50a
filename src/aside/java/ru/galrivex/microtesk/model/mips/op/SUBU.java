/*
 * Models a three-register subtract. syntax() and image() render the instruction as assembly text
 * and as a binary string, and action() stores rs minus rt into the general register chosen by rd.
 * rd is a Location that holds a register number rather than an addressing mode, so every method
 * reads it through load().
 */
package ru.galrivex.microtesk.model.mips.op;

import ru.galrivex.microtesk.model.api.data.DataEngine;
import ru.galrivex.microtesk.model.api.data.EOperatorID;
import ru.galrivex.microtesk.model.api.memory.Location;
import ru.galrivex.microtesk.model.api.simnml.instruction.IAddressingMode;
import ru.galrivex.microtesk.model.api.simnml.instruction.Operation;
import ru.galrivex.microtesk.model.mips.mode.REG_IND_ZERO;
import ru.galrivex.microtesk.model.mips.shared.Shared;

/**
 * Defines the {@code SUBU rd, rs, rt}.
 */

public final class SUBU extends Operation
{
    public static final String NAME = "SUBU";
    public static final IInfo INFO = new Info(SUBU.class, NAME);

    /**
     * Holds the destination register number; the constructor asserts that its type equals
     * Shared.index.
     */
    private final Location rd;
    private final IAddressingMode rs;
    private final IAddressingMode rt;

    public SUBU(
        final Location rd,
        final IAddressingMode rs,
        final IAddressingMode rt
        )
    {
        assert Shared.index.equals(rd.getType());
        assert REG_IND_ZERO.INFO.isSupported(rs);
        assert REG_IND_ZERO.INFO.isSupported(rt);

        this.rd = rd;
        this.rs = rs;
        this.rt = rt;
    }

    @Override
    public String syntax()
    {
        // rd prints as a bare decimal with %d, while rs and rt print through their own syntax().
        return String.format("SUBU %d, %s, %s",
                rd.load().getRawData().intValue(),
                rs.syntax(),
                rt.syntax());
    }

    @Override
    public String image()
    {
        return String.format("000000%s%s%s00000100011",
            rs.image(),
            rt.image(),
            rd.load().getRawData().toBinString()
            );
    }

    @Override
    public void action()
    {
        // The target index is rd's current value, so a value of 5 writes GPR[5]; DataEngine
        // computes the difference with MINUS on the two loaded operand values.
        Shared.GPR.access(DataEngine.intValue(rd.load())).store(
            DataEngine.execute(EOperatorID.MINUS, rs.access().load(), rt.access().load()));
    }
}
