/*
 * Models a three-register bitwise exclusive-or. action() applies BIT_XOR to the values of rs and
 * rt and stores the result into the GPR whose index is rd's value. syntax() prints rd as a decimal
 * number, and image() places rd's binary form after the two source operands.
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
 * Defines the {@code XOR rd, rs, rt}.
 */

public final class XOR extends Operation
{
    public static final String NAME = "XOR";
    public static final IInfo INFO = new Info(XOR.class, NAME);

    /**
     * Holds the destination register number; the constructor asserts that its type equals
     * Shared.index.
     */
    private final Location rd;
    private final IAddressingMode rs;
    private final IAddressingMode rt;

    public XOR(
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
        // rd prints with %d because it is a raw number, not an addressing mode with its own
        // syntax().
        return String.format("XOR %d, %s, %s",
                rd.load().getRawData().intValue(),
                rs.syntax(),
                rt.syntax());
    }

    @Override
    public String image()
    {
        // rd's bits come from toBinString on its raw data and sit between the source images and
        // the fixed tail.
        return String.format("000000%s%s%s00000100110",
            rs.image(),
            rt.image(),
            rd.load().getRawData().toBinString()
            );
    }

    @Override
    public void action()
    {
        // The operands are read before the store, so rd may name the same register as rs or rt
        // without losing an input.
        Shared.GPR.access(DataEngine.intValue(rd.load())).store(
          DataEngine.execute(EOperatorID.BIT_XOR, rs.access().load(), rt.access().load()));
    }
}
