/*
 * Lists the eight operations from div to multu as the alternatives of one rule that PlasmaAluOp
 * includes. The class is never instantiated; only INFO is read.
 */
package ru.galrivex.microtesk.model.plasma.op;

import ru.galrivex.microtesk.model.api.instruction.Operation;

public abstract class PlasmaMultiplyOp extends Operation
{
    public static final String NAME = "PlasmaMultiplyOp";

    private PlasmaMultiplyOp() {}

    public static final IInfo INFO = new InfoOrRule(
        NAME,
        div.INFO,
        divu.INFO,
        mfhi.INFO,
        mflo.INFO,
        mthi.INFO,
        mtlo.INFO,
        mult.INFO,
        multu.INFO
        );
}
