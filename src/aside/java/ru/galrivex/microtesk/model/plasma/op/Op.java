/*
 * Groups every Plasma operation into one rule whose alternatives are the ALU, no-op, BPU and MMU
 * groups. The private constructor prevents instances, so only INFO is used.
 */
package ru.galrivex.microtesk.model.plasma.op;

import ru.galrivex.microtesk.model.api.instruction.Operation;

/**
 * The root rule for all Plasma instructions.
 */
public abstract class Op extends Operation
{
    public static final String NAME = "Op";

    private Op() {}

    public static final IInfo INFO = new InfoOrRule(
        NAME,
        PlasmaAluOp.INFO,
        PlasmaNopOp.INFO,
        PlasmaBpuOp.INFO,
        PlasmaMmuOp.INFO
        );
}
