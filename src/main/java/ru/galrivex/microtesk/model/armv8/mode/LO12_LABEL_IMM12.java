/*
 * Declares a mode that is a choice between the two 12-bit modes: a low-12-bit slice of a label
 * target, or a plain 12-bit immediate. INFO lists both alternatives, and the class itself has no
 * behaviour of its own.
 */
package ru.galrivex.microtesk.model.armv8.mode;

import ru.galrivex.microtesk.model.IsaPrimitive;
import ru.galrivex.microtesk.model.IsaPrimitiveInfo;
import ru.galrivex.microtesk.model.IsaPrimitiveInfoOr;
import ru.galrivex.microtesk.model.IsaPrimitiveKind;

public class LO12_LABEL_IMM12 extends IsaPrimitive
{
    public final static String NAME = "LO12_LABEL_IMM12";

    // A throwaway instance is created before INFO is built
    static
    {
        new LO12_LABEL_IMM12();
    }

    /**
     * Or-descriptor with the alternatives in this order: LO12_LABEL.INFO first, then
     * LO12_IMM12.INFO. Both of them declare CARD(12) as their result type.
     */
    public static final IsaPrimitiveInfoOr INFO = new IsaPrimitiveInfoOr(
            IsaPrimitiveKind.MODE,
            NAME,
            new IsaPrimitiveInfo[] {
                    (LO12_LABEL.INFO),
                    (LO12_IMM12.INFO),
                }
            );

    /**
     * A private constructor, so the only instance is the one made in the static block.
     */
    private LO12_LABEL_IMM12() { }
}
