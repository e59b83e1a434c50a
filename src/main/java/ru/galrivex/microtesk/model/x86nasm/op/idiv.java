/*
 * Gathers the four idiv variants, r8, m8, r16 and m16, into a single IsaPrimitiveInfoOr named
 * "idiv", assigned once in the static block.
 */
package ru.galrivex.microtesk.model.x86nasm.op;

import ru.galrivex.microtesk.model.IsaPrimitive;
import ru.galrivex.microtesk.model.IsaPrimitiveInfo;
import ru.galrivex.microtesk.model.IsaPrimitiveInfoOr;
import ru.galrivex.microtesk.model.IsaPrimitiveKind;

public class idiv extends IsaPrimitive
{
    public final static String NAME = "idiv";
    public final static IsaPrimitiveInfoOr INFO;

    static
    {
        // Builds one unused instance during class initialisation, before INFO is set; the private
        // constructor prevents outside instantiation.
        new idiv();
        INFO = new IsaPrimitiveInfoOr(
            IsaPrimitiveKind.OP,
            "idiv",
            new IsaPrimitiveInfo[] {
                idiv_r8.INFO,
                idiv_m8.INFO,
                idiv_r16.INFO,
                idiv_m16.INFO
            }
        );
    }

    private idiv() {}
}
