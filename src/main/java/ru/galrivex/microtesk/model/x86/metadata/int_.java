/*
 * Describes an operation with one IMM16 argument named "val" in mode NA, kept as one instance that
 * is built on first request. Its constructor registers under "#root" a nested operation with the
 * same argument, built with "instruction" as its second name and its first three flags set to
 * true.
 */
package ru.galrivex.microtesk.model.x86.metadata;

import ru.galrivex.microtesk.model.ArgumentMode;
import ru.galrivex.microtesk.model.metadata.MetaArgument;
import ru.galrivex.microtesk.model.metadata.MetaOperation;

/**
 * x86 metadata.
 * int_ operation.
 */
public final class int_ extends MetaOperation
{
    private static int_ instance = null;

    public static int_ get()
    {
        if (null == instance)
            instance = new int_();
        return instance;
    }

    private int_()
    {
        super("int_", "int_", false, false, false, false, false, false, 0);

        addArgument(new MetaArgument("val", IMM16.get(), ArgumentMode.NA));

        // The nested instance is built here by its own get(), so it exists once the outer
        // constructor returns.
        addShortcut("#root", instruction_int_.get());
    }

    private final static class instruction_int_ extends MetaOperation
    {
        private static instruction_int_ instance = null;

        public static instruction_int_ get()
        {
            if (null == instance)
                instance = new instruction_int_();
            return instance;
        }

        /**
         * Only the second name and the first three flags differ from the outer constructor call;
         * the argument list is the same.
         */
        private instruction_int_()
        {
            super("int_", "instruction", true, true, true, false, false, false, 0);

            addArgument(new MetaArgument("val", IMM16.get(), ArgumentMode.NA));
        }
    }
}
