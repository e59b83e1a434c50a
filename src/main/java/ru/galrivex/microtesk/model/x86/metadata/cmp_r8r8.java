/*
 * Describes a two-operand operation whose arguments "op1" and "op2" are both R8 inputs, as one
 * shared instance built on first request. Its constructor registers under the "#root" key a nested
 * operation with the same two arguments, built with "instruction" as its second name and its first
 * three flags set to true.
 */
package ru.galrivex.microtesk.model.x86.metadata;

import ru.galrivex.microtesk.model.ArgumentMode;
import ru.galrivex.microtesk.model.metadata.MetaArgument;
import ru.galrivex.microtesk.model.metadata.MetaOperation;

/**
 * x86 metadata.
 * cmp_r8r8 operation.
 */
public final class cmp_r8r8 extends MetaOperation
{
    private static cmp_r8r8 instance = null;

    /**
     * Builds the object on the first call and returns that same object on every later call.
     */
    public static cmp_r8r8 get()
    {
        if (null == instance)
            instance = new cmp_r8r8();
        return instance;
    }

    private cmp_r8r8()
    {
        super("cmp_r8r8", "cmp_r8r8", false, false, false, false, false, false, 0);

        addArgument(new MetaArgument("op1", R8.get(), ArgumentMode.IN));
        addArgument(new MetaArgument("op2", R8.get(), ArgumentMode.IN));

        // The nested get() runs here, so the nested operation is built while this constructor is
        // still running.
        addShortcut("#root", instruction_cmp_r8r8.get());
    }

    private final static class instruction_cmp_r8r8 extends MetaOperation
    {
        private static instruction_cmp_r8r8 instance = null;

        public static instruction_cmp_r8r8 get()
        {
            if (null == instance)
                instance = new instruction_cmp_r8r8();
            return instance;
        }

        private instruction_cmp_r8r8()
        {
            super("cmp_r8r8", "instruction", true, true, true, false, false, false, 0);

            addArgument(new MetaArgument("op1", R8.get(), ArgumentMode.IN));
            addArgument(new MetaArgument("op2", R8.get(), ArgumentMode.IN));
        }
    }
}
