/*
 * Groups fifteen arithmetic operations under one InfoOrRule, so anything that checks against
 * arith_instr.INFO accepts any of them. The class is abstract and its only constructor is private,
 * so no code outside the class can create an instance of it.
 */
package ru.galrivex.microtesk.model.mips.op;

import ru.galrivex.microtesk.model.api.simnml.instruction.Operation;

/**
 * Defines the {@code arith_instr}.
 */

public abstract class arith_instr extends Operation
{
    public static final String NAME = "arith_instr";
    public static final IInfo INFO = new InfoOrRule(NAME, new IInfo[]
    {
        ADD.INFO,
        ADDU.INFO,
        SUB.INFO,
        SUBU.INFO,
        ADDI.INFO,
        ADDIU.INFO,
        MUL.INFO,
        MULTU.INFO,
        MADDU.INFO,
        MSUBU.INFO,
        MADD.INFO,
        MSUB.INFO,
        MULT.INFO,
        DIV.INFO,
        DIVU.INFO
    });

    private arith_instr()
    {
    }
}
