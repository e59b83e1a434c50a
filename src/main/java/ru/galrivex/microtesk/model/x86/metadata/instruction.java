/*
 * Describes an operation named "instruction" with one argument, "operation", which is typed by the
 * object x86.get() returns and has mode NA. One instance is built on first request and then
 * reused.
 */
package ru.galrivex.microtesk.model.x86.metadata;

import ru.galrivex.microtesk.model.ArgumentMode;
import ru.galrivex.microtesk.model.metadata.MetaArgument;
import ru.galrivex.microtesk.model.metadata.MetaOperation;

/**
 * x86 metadata.
 * instruction operation.
 */
public final class instruction extends MetaOperation
{
    private static instruction instance = null;

    public static instruction get()
    {
        if (null == instance)
            instance = new instruction();
        return instance;
    }

    private instruction()
    {
        super("instruction", "instruction", true, true, true, false, false, false, 0);

        // x86.get() runs inside this constructor, so its object exists before this instance is
        // stored.
        addArgument(new MetaArgument("operation", x86.get(), ArgumentMode.NA));
    }
}
