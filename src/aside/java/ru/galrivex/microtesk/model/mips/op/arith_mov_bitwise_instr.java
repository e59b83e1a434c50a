/*
 * Combines three operation groups into one InfoOrRule, so its INFO covers every operation that
 * those nested groups list. The private constructor keeps the class from being created outside
 * itself.
 */
package ru.galrivex.microtesk.model.mips.op;

import ru.galrivex.microtesk.model.api.simnml.instruction.Operation;

/**
 * Defines the {@code arith_mov_bitwise_instr}.
 */

public abstract class arith_mov_bitwise_instr extends Operation
{
    public static final String NAME = "arith_mov_bitwise_instr";
    public static final IInfo INFO = new InfoOrRule(NAME, new IInfo[]
    {
        arith_instr.INFO,
        mov_instr.INFO,
        bitwise_instr.INFO
    });

    private arith_mov_bitwise_instr()
    {
    }
}
