/*
 * Lists the six operations from sll to srlv as the alternatives of one rule that PlasmaAluOp
 * includes; only INFO is used.
 */
package ru.galrivex.microtesk.model.plasma.op;

import ru.galrivex.microtesk.model.api.instruction.Operation;

public abstract class PlasmaShifterOp extends Operation
{
    public static final String NAME = "PlasmaShifterOp";

    private PlasmaShifterOp() {}

    public static final IInfo INFO = new InfoOrRule(
        NAME,
        sll.INFO,
        sllv.INFO,
        sra.INFO,
        srav.INFO,
        srl.INFO,
        srlv.INFO
        );
}
