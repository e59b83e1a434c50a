/*
 * Groups the four NEG variants (byte and word, register and memory) under one rule named NEG; the
 * private constructor keeps the class from being instantiated.
 */
package ru.galrivex.microtesk.model.x86.op;

import ru.galrivex.microtesk.model.api.instruction.Operation;

public abstract class NEG extends Operation
{
    public static final String NAME = "NEG";

    private NEG() {}

    public static final IInfo INFO = new InfoOrRule(
        NAME,
        new IInfo[]
        {
            NEG_R8.INFO,
            NEG_M8.INFO,
            NEG_R16.INFO,
            NEG_M16.INFO
        }
    );
}
