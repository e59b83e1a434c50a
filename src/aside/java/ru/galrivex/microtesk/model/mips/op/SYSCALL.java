/*
 * Models an operation with no operands that returns a fixed mnemonic and a fixed 32-character bit
 * string; action() has an empty body, so executing it leaves every register and memory location
 * unchanged.
 */
package ru.galrivex.microtesk.model.mips.op;

import ru.galrivex.microtesk.model.api.simnml.instruction.Operation;

/**
 * Defines the {@code SYSCALL}.
 */

public final class SYSCALL extends Operation
{
    public static final String NAME = "SYSCALL";
    public static final IInfo INFO = new Info(SYSCALL.class, NAME);

    /**
     * There are no operands, so construction does nothing.
     */
    public SYSCALL()
    {
    }

    @Override
    public String syntax()
    {
        return "SYSCALL";
    }

    @Override
    public String image()
    {
        return "00000000000000000000000000001100";
    }

    @Override
    public void action()
    {
    }
}
