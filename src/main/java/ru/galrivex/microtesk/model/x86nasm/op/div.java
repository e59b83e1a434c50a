/*
 * Groups the four div variants, r8, m8, r16 and m16 in that order, under one IsaPrimitiveInfoOr
 * named "div", which the static initializer builds once.
 */
package ru.galrivex.microtesk.model.x86nasm.op;

import ru.galrivex.microtesk.model.IsaPrimitive;
import ru.galrivex.microtesk.model.IsaPrimitiveInfo;
import ru.galrivex.microtesk.model.IsaPrimitiveInfoOr;
import ru.galrivex.microtesk.model.IsaPrimitiveKind;

public class div extends IsaPrimitive
{
    public final static String NAME = "div";
    public final static IsaPrimitiveInfoOr INFO;

    static
    {
        // Creates and discards one instance before assigning INFO; because the constructor is
        // private, no instance can be made elsewhere.
        new div();
        INFO = new IsaPrimitiveInfoOr(
            IsaPrimitiveKind.OP,
            "div",
            new IsaPrimitiveInfo[] {
                div_r8.INFO,
                div_m8.INFO,
                div_r16.INFO,
                div_m16.INFO
            }
        );
    }

    private div() {}
}
