/*
 * Models a two-register compare-and-trap operation. It stores two register-mode operands and
 * renders them as assembly text and as a binary string. The constructor asserts that both operands
 * use the register mode that REG_IND_ZERO describes.
 */
package ru.galrivex.microtesk.model.mips.op;

import ru.galrivex.microtesk.model.api.simnml.instruction.IAddressingMode;
import ru.galrivex.microtesk.model.api.simnml.instruction.Operation;
import ru.galrivex.microtesk.model.mips.mode.REG_IND_ZERO;

/**
 * Defines the {@code TEQ rs, rt}.
 */
// Trap if Equal
public final class TEQ extends Operation
{
    public static final String NAME = "TEQ";
    public static final IInfo INFO = new Info(TEQ.class, NAME);

    private final IAddressingMode rs;
    private final IAddressingMode rt;

    public TEQ(
        final IAddressingMode rs,
        final IAddressingMode rt
        )
    {
        assert REG_IND_ZERO.INFO.isSupported(rs);
        assert REG_IND_ZERO.INFO.isSupported(rt);

        this.rs = rs;
        this.rt = rt;
    }

    @Override
    public String syntax()
    {
        // The operands print in field order, rs first and then rt.
        return String.format("TEQ %s, %s",
                rs.syntax(),
                rt.syntax());
    }

    @Override
    public String image()
    {
        // The image is a fixed 6-bit prefix, then the rs and rt images, then a fixed 16-bit tail.
        return String.format("000000%s%s0000000111110100",
            rs.image(),
            rt.image()
            );
    }

    @Override
    public void action()
    {
    }
}
