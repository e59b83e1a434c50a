/*
 * Lists the 17 operations from beq to syscall as the alternatives of one rule that Op includes
 * directly. No instance is ever made; only INFO is read.
 */
package ru.galrivex.microtesk.model.plasma.op;

import ru.galrivex.microtesk.model.api.instruction.Operation;

public abstract class PlasmaBpuOp extends Operation
{
    public static final String NAME = "PlasmaBpuOp";

    private PlasmaBpuOp() {}

    public static final IInfo INFO = new InfoOrRule(
        NAME,
        beq.INFO,
        bgez.INFO,
        bgezal.INFO,
        bgtz.INFO,
        blez.INFO,
        bltz.INFO,
        bltzal.INFO,
        bne.INFO,
        break_ins.INFO,
        j.INFO,
        jal.INFO,
        jalr.INFO,
        jalr2.INFO,
        jr.INFO,
        mfc0.INFO,
        mtc0.INFO,
        syscall.INFO
        );
}
