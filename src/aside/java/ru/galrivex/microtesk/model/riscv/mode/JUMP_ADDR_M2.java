/*
 * Combines two jump operand modes into one OR alternative: an address built from a label pair and
 * an immediate one. The private constructor stops the class from being instantiated, so only the
 * INFO descriptor is ever used.
 */
package ru.galrivex.microtesk.model.riscv.mode;

import ru.galrivex.microtesk.model.IsaPrimitive;
import ru.galrivex.microtesk.model.IsaPrimitiveInfo;
import ru.galrivex.microtesk.model.IsaPrimitiveInfoOr;
import ru.galrivex.microtesk.model.IsaPrimitiveKind;

public abstract class JUMP_ADDR_M2 extends IsaPrimitive
{
    public static final String NAME = "JUMP_ADDR_M2";

    private JUMP_ADDR_M2() {}

    // (no parameters)

    // This is a generic OR rule.
    public static final IsaPrimitiveInfoOr INFO = new IsaPrimitiveInfoOr(
        IsaPrimitiveKind.MODE,
        "JUMP_ADDR_M2",
        new IsaPrimitiveInfo[]{
            JUMP_LABEL_M2.INFO,
            JUMP_IMM.INFO
        });
}
