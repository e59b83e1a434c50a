/*
 * Holds the metadata for movt_fmt as a lazily built single MetaOperation with op_fmt, an output
 * fd, an input fs and a cc field typed by Type.CARD(3). A nested instruction-level MetaOperation
 * repeats these arguments. Building the outer object forces the nested one into existence via its
 * get() and stores it as the "#root" shortcut, and its argument list matches movf_fmt.
 */
package ru.galrivex.microtesk.model.mips64.metadata;

import ru.galrivex.microtesk.model.ArgumentMode;
import ru.galrivex.microtesk.model.data.Type;
import ru.galrivex.microtesk.model.metadata.MetaArgument;
import ru.galrivex.microtesk.model.metadata.MetaOperation;

public final class movt_fmt extends MetaOperation
{
    private static movt_fmt instance = null;

    public static movt_fmt get()
    {
        if (null == instance)
            instance = new movt_fmt();
        return instance;
    }

    private movt_fmt()
    {
        super("movt_fmt", "movt_fmt", false, false, false, false, false, false, 0);

        addArgument(new MetaArgument("op_fmt", FMT_FORMAT.get(), ArgumentMode.NA));
        addArgument(new MetaArgument("fd", FR.get(), ArgumentMode.OUT));
        addArgument(new MetaArgument("fs", FR.get(), ArgumentMode.IN));
        // cc carries no ArgumentMode, so the two-argument MetaArgument constructor is used.
        addArgument(new MetaArgument("cc", Type.CARD(3)));

        addShortcut("#root", instruction_movt_fmt.get());
    }

    private static final class instruction_movt_fmt extends MetaOperation
    {
        private static instruction_movt_fmt instance = null;

        public static instruction_movt_fmt get()
        {
            if (null == instance)
                instance = new instruction_movt_fmt();
            return instance;
        }

        private instruction_movt_fmt()
        {
            super("movt_fmt", "instruction", true, true, true, false, false, false, 0);

            // Must stay in step with the outer argument list: same names, types, modes and order.
            addArgument(new MetaArgument("op_fmt", FMT_FORMAT.get(), ArgumentMode.NA));
            addArgument(new MetaArgument("fd", FR.get(), ArgumentMode.OUT));
            addArgument(new MetaArgument("fs", FR.get(), ArgumentMode.IN));
            addArgument(new MetaArgument("cc", Type.CARD(3)));

        }
    }

}
