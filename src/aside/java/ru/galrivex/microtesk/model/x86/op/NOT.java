/*
 * Groups the four NOT variants (8- and 16-bit, register and memory) under the single name NOT
 * through one InfoOrRule; the class itself is never instantiated.
 */
package ru.galrivex.microtesk.model.x86.op;

import ru.galrivex.microtesk.model.api.instruction.Operation;

public abstract class NOT extends Operation
{
    public static final String NAME = "NOT";

    private NOT() { }

    public static final IInfo INFO =
        new InfoOrRule(
            NAME,
            new IInfo[]
            {
                NOT_R8.INFO,
                NOT_M8.INFO,
                NOT_R16.INFO,
                NOT_M16.INFO,
            }
        );
};
