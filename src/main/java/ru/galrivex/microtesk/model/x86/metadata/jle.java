/*
 * Describes an operation with one argument, "rel", typed TypeDefs.SBYTE, kept as a single instance
 * built on first request. Its constructor registers a nested operation under the "#root" shortcut.
 * That nested operation is built with "instruction" as its second name, its first three flags set
 * to true, and the same "rel" argument.
 */
package ru.galrivex.microtesk.model.x86.metadata;

import ru.galrivex.microtesk.model.metadata.MetaArgument;
import ru.galrivex.microtesk.model.metadata.MetaOperation;
import ru.galrivex.microtesk.model.x86.TypeDefs;

/**
 * x86 metadata.
 * jle operation.
 */
public final class jle extends MetaOperation
{
    private static jle instance = null;

    /**
     * Builds the object on the first call, which also builds the nested operation, and returns
     * that cached object on every later call.
     */
    public static jle get()
    {
        if (null == instance)
            instance = new jle();
        return instance;
    }

    private jle()
    {
        super("jle", "jle", false, false, false, false, false, false, 0);

        addArgument(new MetaArgument("rel", TypeDefs.SBYTE));

        addShortcut("#root", instruction_jle.get());
    }

    private final static class instruction_jle extends MetaOperation
    {
        private static instruction_jle instance = null;

        public static instruction_jle get()
        {
            if (null == instance)
                instance = new instruction_jle();
            return instance;
        }

        private instruction_jle()
        {
            super("jle", "instruction", true, true, true, false, false, false, 0);

            addArgument(new MetaArgument("rel", TypeDefs.SBYTE));
        }
    }
}
