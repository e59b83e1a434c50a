/*
 * Describes an operation whose single argument, "rel", is an R16 input, kept as one instance built
 * on first request. Its constructor registers under "#root" a nested operation with the same
 * argument in the same IN mode. That nested operation is built with "instruction" as its second
 * name and its first three flags set to true.
 */
package ru.galrivex.microtesk.model.x86.metadata;

import ru.galrivex.microtesk.model.ArgumentMode;
import ru.galrivex.microtesk.model.metadata.MetaArgument;
import ru.galrivex.microtesk.model.metadata.MetaOperation;

/**
 * x86 metadata.
 * jmp_r16 operation.
 */
public final class jmp_r16 extends MetaOperation
{
    private static jmp_r16 instance = null;

    public static jmp_r16 get()
    {
        if (null == instance)
            instance = new jmp_r16();
        return instance;
    }

    private jmp_r16()
    {
        super("jmp_r16", "jmp_r16", false, false, false, false, false, false, 0);

        addArgument(new MetaArgument("rel", R16.get(), ArgumentMode.IN));

        // The nested get() runs here, so the nested operation is built before the outer instance
        // is stored.
        addShortcut("#root", instruction_jmp_r16.get());
    }

    private final static class instruction_jmp_r16 extends MetaOperation
    {
        private static instruction_jmp_r16 instance = null;

        public static instruction_jmp_r16 get()
        {
            if (null == instance)
                instance = new instruction_jmp_r16();
            return instance;
        }

        private instruction_jmp_r16()
        {
            // Only the second name and the first three flags differ from the outer constructor
            // call.
            super("jmp_r16", "instruction", true, true, true, false, false, false, 0);

            addArgument(new MetaArgument("rel", R16.get(), ArgumentMode.IN));
        }
    }
}
