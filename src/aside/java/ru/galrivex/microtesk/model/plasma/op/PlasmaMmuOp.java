/*
 * Lists the nine operations from lb to wait as the alternatives of one rule that Op includes
 * directly. The private constructor leaves INFO as the class's only use.
 */
package ru.galrivex.microtesk.model.plasma.op;

import ru.galrivex.microtesk.model.api.instruction.Operation;

public abstract class PlasmaMmuOp extends Operation
{
    public static final String NAME = "PlasmaMmuOp";

    private PlasmaMmuOp() {}

    public static final IInfo INFO = new InfoOrRule(
        NAME,
        lb.INFO,
        lbu.INFO,
        lh.INFO,
        lhu.INFO,
        lw.INFO,
        sb.INFO,
        sh.INFO,
        sw.INFO,
        wait.INFO
        );
}
