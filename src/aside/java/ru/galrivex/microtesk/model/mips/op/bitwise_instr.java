/*
 * Joins the logical and shift groups under one InfoOrRule. The private constructor blocks
 * instances from outside the class.
 */
package ru.galrivex.microtesk.model.mips.op;

import ru.galrivex.microtesk.model.api.simnml.instruction.Operation;

/**
 * Defines the {@code bitwise_instr}.
 */

public abstract class bitwise_instr extends Operation
{
    public static final String NAME = "bitwise_instr";
    public static final IInfo INFO = new InfoOrRule(NAME, new IInfo[]
    {
        logical_instr.INFO,
        shift_instr.INFO
    });

    private bitwise_instr()
    {
    }
}
