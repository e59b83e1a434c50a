/*
 * Declares the abstract root choice "instruction", whose INFO offers x86.INFO as its only
 * alternative; the private constructor blocks instances.
 */
package ru.galrivex.microtesk.model.x86.op;

import ru.galrivex.microtesk.model.api.instruction.Operation;

public abstract class instruction extends Operation
{
    public static final String NAME = "instruction";

    private instruction()
    {
        //Do nothing
    }

    public static final IInfo INFO = new InfoOrRule(NAME, new IInfo[] {
        x86.INFO
    });
}
