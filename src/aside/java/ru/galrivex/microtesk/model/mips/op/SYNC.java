/*
 * Models an operation with no operands whose text and binary image are both fixed strings;
 * action() has an empty body, so executing it changes no model state.
 */
package ru.galrivex.microtesk.model.mips.op;

import ru.galrivex.microtesk.model.api.simnml.instruction.Operation;

/**
 * Defines the {@code SYNC}.
 */

public final class SYNC extends Operation
{
    public static final String NAME = "SYNC";
    public static final IInfo INFO = new Info(SYNC.class, NAME);

    /**
     * There are no operands, so there is nothing to check or store.
     */
    public SYNC()
    {
    }

    @Override
    public String syntax()
    {
        return "SYNC";
    }

    @Override
    public String image()
    {
        return "00000000000000000000000000001111";
    }

    @Override
    public void action()
    {
    }
}
