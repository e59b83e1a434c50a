/*
 * Holds the metadata for movz_fmt as a lazily built single MetaOperation with op_fmt, an output
 * fd, an input fs and an input rt typed by R.get(). A nested instruction-level MetaOperation
 * repeats those four arguments. The outer constructor creates the nested singleton through its
 * get() and registers it as the "#root" shortcut, and the argument list matches movn_fmt.
 */
package ru.galrivex.microtesk.model.mips64.metadata;

import ru.galrivex.microtesk.model.ArgumentMode;
import ru.galrivex.microtesk.model.metadata.MetaArgument;
import ru.galrivex.microtesk.model.metadata.MetaOperation;

public final class movz_fmt extends MetaOperation
{
    private static movz_fmt instance = null;

    public static movz_fmt get()
    {
        if (null == instance)
            instance = new movz_fmt();
        return instance;
    }

    private movz_fmt()
    {
        super("movz_fmt", "movz_fmt", false, false, false, false, false, false, 0);

        addArgument(new MetaArgument("op_fmt", FMT_FORMAT.get(), ArgumentMode.NA));
        addArgument(new MetaArgument("fd", FR.get(), ArgumentMode.OUT));
        addArgument(new MetaArgument("fs", FR.get(), ArgumentMode.IN));
        // The R-typed rt is marked IN alongside fs, as in movn_fmt.
        addArgument(new MetaArgument("rt", R.get(), ArgumentMode.IN));

        addShortcut("#root", instruction_movz_fmt.get());
    }

    private static final class instruction_movz_fmt extends MetaOperation
    {
        private static instruction_movz_fmt instance = null;

        public static instruction_movz_fmt get()
        {
            if (null == instance)
                instance = new instruction_movz_fmt();
            return instance;
        }

        /**
         * Private, so instances come only from get(), which the outer constructor calls.
         */
        private instruction_movz_fmt()
        {
            super("movz_fmt", "instruction", true, true, true, false, false, false, 0);

            addArgument(new MetaArgument("op_fmt", FMT_FORMAT.get(), ArgumentMode.NA));
            addArgument(new MetaArgument("fd", FR.get(), ArgumentMode.OUT));
            addArgument(new MetaArgument("fs", FR.get(), ArgumentMode.IN));
            addArgument(new MetaArgument("rt", R.get(), ArgumentMode.IN));

        }
    }

}
