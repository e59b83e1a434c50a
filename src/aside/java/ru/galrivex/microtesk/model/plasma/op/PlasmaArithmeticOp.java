/*
 * Lists 18 operations, from add to xori, as the alternatives of one rule that PlasmaAluOp
 * includes. The private constructor means only INFO is ever referenced, and an operation added
 * here becomes reachable from Op.
 */
package ru.galrivex.microtesk.model.plasma.op;

import ru.galrivex.microtesk.model.api.instruction.Operation;

public abstract class PlasmaArithmeticOp extends Operation
{
    public static final String NAME = "PlasmaArithmeticOp";

    private PlasmaArithmeticOp() {}

    public static final IInfo INFO = new InfoOrRule(
        NAME,
        add.INFO,
        addi.INFO,
        addiu.INFO,
        addu.INFO,
        and.INFO,
        andi.INFO,
        lui.INFO,
        nor.INFO,
        or.INFO,
        ori.INFO,
        slt.INFO,
        slti.INFO,
        sltiu.INFO,
        sltu.INFO,
        sub.INFO,
        subu.INFO,
        xor.INFO,
        xori.INFO
        );
}
