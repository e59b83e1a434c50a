/*
 * Joins the branch and jump groups under one InfoOrRule. The private constructor blocks instances
 * from outside the class.
 */
package ru.galrivex.microtesk.model.mips.op;

import ru.galrivex.microtesk.model.api.simnml.instruction.Operation;

/**
 * Defines the {@code branch_instr}.
 */

public abstract class branch_instr extends Operation
{
    public static final String NAME = "branch_instr";
    public static final IInfo INFO = new InfoOrRule(NAME, new IInfo[]
    {
        branch_to_instr.INFO,
        jump_to_instr.INFO
    });

    private branch_instr()
    {
    }
}
