/*
 * Collects the arithmetic, shifter and multiply groups as the three alternatives of one rule. The
 * class cannot be instantiated; only its INFO is used.
 */
package ru.galrivex.microtesk.model.plasma.op;

import ru.galrivex.microtesk.model.api.instruction.Operation;

public abstract class PlasmaAluOp extends Operation
{
    public static final String NAME = "PlasmaAluOp";

    private PlasmaAluOp() {}

    public static final IInfo INFO = new InfoOrRule(
        NAME,
        PlasmaArithmeticOp.INFO,
        PlasmaShifterOp.INFO,
        PlasmaMultiplyOp.INFO
        );
}
