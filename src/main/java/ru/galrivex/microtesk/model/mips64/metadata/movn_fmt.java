/*
 * Holds the metadata for movn_fmt as a lazily built single MetaOperation with op_fmt, an output
 * fd, an input fs and an input rt typed by R.get(). A nested instruction-level MetaOperation
 * repeats those four arguments. The outer constructor builds the nested singleton through its
 * get() and registers it as "#root", and movz_fmt has the same argument list.
 */
package ru.galrivex.microtesk.model.mips64.metadata;

import ru.galrivex.microtesk.model.ArgumentMode;
import ru.galrivex.microtesk.model.metadata.MetaArgument;
import ru.galrivex.microtesk.model.metadata.MetaOperation;

public final class movn_fmt extends MetaOperation
{
    private static movn_fmt instance = null;

    public static movn_fmt get()
    {
        if (null == instance)
            instance = new movn_fmt();
        return instance;
    }

    private movn_fmt()
    {
        super("movn_fmt", "movn_fmt", false, false, false, false, false, false, 0);

        addArgument(new MetaArgument("op_fmt", FMT_FORMAT.get(), ArgumentMode.NA));
        addArgument(new MetaArgument("fd", FR.get(), ArgumentMode.OUT));
        addArgument(new MetaArgument("fs", FR.get(), ArgumentMode.IN));
        // rt is the only operand typed by R.get() rather than FR.get(), and it is marked IN.
        addArgument(new MetaArgument("rt", R.get(), ArgumentMode.IN));

        addShortcut("#root", instruction_movn_fmt.get());
    }

    private static final class instruction_movn_fmt extends MetaOperation
    {
        private static instruction_movn_fmt instance = null;

        public static instruction_movn_fmt get()
        {
            if (null == instance)
                instance = new instruction_movn_fmt();
            return instance;
        }

        private instruction_movn_fmt()
        {
            // Same flags as every nested instruction class here: the first three true, the rest
            // false, and 0 as the last value.
            super("movn_fmt", "instruction", true, true, true, false, false, false, 0);

            addArgument(new MetaArgument("op_fmt", FMT_FORMAT.get(), ArgumentMode.NA));
            addArgument(new MetaArgument("fd", FR.get(), ArgumentMode.OUT));
            addArgument(new MetaArgument("fs", FR.get(), ArgumentMode.IN));
            addArgument(new MetaArgument("rt", R.get(), ArgumentMode.IN));

        }
    }

}
