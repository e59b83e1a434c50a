/*
 * Wraps nop as the single alternative of a rule so that Op can list it beside the other groups.
 */
package ru.galrivex.microtesk.model.plasma.op;

import ru.galrivex.microtesk.model.api.instruction.Operation;

public abstract class PlasmaNopOp extends Operation
{
    public static final String NAME = "PlasmaNopOp";

    private PlasmaNopOp() {}

    public static final IInfo INFO = new InfoOrRule(
        NAME,
        nop.INFO
        );
}
