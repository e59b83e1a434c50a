/*
 * Groups the four dec variants, r8, m8, r16 and m16, under one IsaPrimitiveInfoOr named "dec",
 * built once when the class initialises.
 */
package ru.galrivex.microtesk.model.x86nasm.op;

import ru.galrivex.microtesk.model.IsaPrimitive;
import ru.galrivex.microtesk.model.IsaPrimitiveInfo;
import ru.galrivex.microtesk.model.IsaPrimitiveInfoOr;
import ru.galrivex.microtesk.model.IsaPrimitiveKind;

public class dec extends IsaPrimitive
{
    public final static String NAME = "dec";
    public final static IsaPrimitiveInfoOr INFO;

    static
    {
        // One instance is made during class initialisation before INFO is assigned and is not
        // kept; the private constructor blocks other creation.
        new dec();
        INFO = new IsaPrimitiveInfoOr(
            IsaPrimitiveKind.OP,
            "dec",
            new IsaPrimitiveInfo[] {
                dec_r8.INFO,
                dec_m8.INFO,
                dec_r16.INFO,
                dec_m16.INFO
            }
        );
    }

    private dec() {}
}
