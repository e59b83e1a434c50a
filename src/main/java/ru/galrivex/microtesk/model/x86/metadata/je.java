/*
 * Describes an operation with one argument, "rel", of type TypeDefs.SBYTE, kept as a single
 * instance built on first request. Its constructor links a nested operation under the "#root"
 * shortcut. The nested operation is built with "instruction" as its second name, its first three
 * flags set to true, and the same "rel" argument.
 */
package ru.galrivex.microtesk.model.x86.metadata;

import ru.galrivex.microtesk.model.metadata.MetaArgument;
import ru.galrivex.microtesk.model.metadata.MetaOperation;
import ru.galrivex.microtesk.model.x86.TypeDefs;

/**
 * x86 metadata.
 * je operation.
 */
public final class je extends MetaOperation
{
    private static je instance = null;

    /**
     * Builds the object on the first call, which also builds the nested operation, and returns
     * that cached object on every later call.
     */
    public static je get()
    {
        if (null == instance)
            instance = new je();
        return instance;
    }

    private je()
    {
        super("je", "je", false, false, false, false, false, false, 0);

        addArgument(new MetaArgument("rel", TypeDefs.SBYTE));

        addShortcut("#root", instruction_je.get());
    }

    private final static class instruction_je extends MetaOperation
    {
        private static instruction_je instance = null;

        public static instruction_je get()
        {
            if (null == instance)
                instance = new instruction_je();
            return instance;
        }

        private instruction_je()
        {
            super("je", "instruction", true, true, true, false, false, false, 0);

            addArgument(new MetaArgument("rel", TypeDefs.SBYTE));
        }
    }
}
