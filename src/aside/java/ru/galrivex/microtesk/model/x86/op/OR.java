/*
 * Collects the ten OR variants, covering register, memory and immediate operand forms in 8 and 16
 * bits, under the single name OR through one InfoOrRule.
 */
package ru.galrivex.microtesk.model.x86.op;

import ru.galrivex.microtesk.model.api.instruction.Operation;

public abstract class OR extends Operation
{
    public static final String NAME = "OR";

    private OR() { }

    /**
     * The listed INFO objects are the only alternatives this rule offers.
     */
    public static final IInfo INFO =
        new InfoOrRule(
            NAME,
            new IInfo[]
            {
                OR_R8R8.INFO,
                OR_M8R8.INFO,
                OR_R8M8.INFO,
                OR_R8IMM8.INFO,
                OR_M8IMM8.INFO,
                OR_R16R16.INFO,
                OR_M16R16.INFO,
                OR_R16M16.INFO,
                OR_R16IMM16.INFO,
                OR_M16IMM16.INFO,
            }
        );
};
