/*
 * Collects the four imul variants, r8, m8, r16 and m16 in that order, into one IsaPrimitiveInfoOr
 * named "imul", created once at class initialisation.
 */
package ru.galrivex.microtesk.model.x86nasm.op;

import ru.galrivex.microtesk.model.IsaPrimitive;
import ru.galrivex.microtesk.model.IsaPrimitiveInfo;
import ru.galrivex.microtesk.model.IsaPrimitiveInfoOr;
import ru.galrivex.microtesk.model.IsaPrimitiveKind;

public class imul extends IsaPrimitive
{
    public final static String NAME = "imul";
    public final static IsaPrimitiveInfoOr INFO;

    static
    {
        // One instance is constructed and dropped before INFO is assigned; the private constructor
        // keeps any other code from creating instances.
        new imul();
        INFO = new IsaPrimitiveInfoOr(
            IsaPrimitiveKind.OP,
            "imul",
            new IsaPrimitiveInfo[] {
                imul_r8.INFO,
                imul_m8.INFO,
                imul_r16.INFO,
                imul_m16.INFO
            }
        );
    }

    private imul() {}
}
