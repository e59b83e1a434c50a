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
 * jae operation.
 */
public final class jae extends MetaOperation
{
    private static jae instance = null;

    /**
     * Builds the object on the first call, which also builds the nested operation, and returns
     * that cached object on every later call.
     */
    public static jae get()
    {
        if (null == instance)
            instance = new jae();
        return instance;
    }

    private jae()
    {
        super("jae", "jae", false, false, false, false, false, false, 0);

        addArgument(new MetaArgument("rel", TypeDefs.SBYTE));

        addShortcut("#root", instruction_jae.get());
    }

    private final static class instruction_jae extends MetaOperation
    {
        private static instruction_jae instance = null;

        public static instruction_jae get()
        {
            if (null == instance)
                instance = new instruction_jae();
            return instance;
        }

        private instruction_jae()
        {
            super("jae", "instruction", true, true, true, false, false, false, 0);

            addArgument(new MetaArgument("rel", TypeDefs.SBYTE));
        }
    }
}
