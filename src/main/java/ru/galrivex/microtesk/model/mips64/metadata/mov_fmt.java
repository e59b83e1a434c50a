/*
 * Holds the metadata for mov_fmt as a lazily built single MetaOperation with a format selector
 * op_fmt, an output fd and an input fs, both typed by FR.get(). A nested instruction-level
 * MetaOperation declares the same three arguments. The outer constructor obtains the nested
 * singleton and registers it as the "#root" shortcut, so both exist after the first mov_fmt.get().
 */
package ru.galrivex.microtesk.model.mips64.metadata;

import ru.galrivex.microtesk.model.ArgumentMode;
import ru.galrivex.microtesk.model.metadata.MetaArgument;
import ru.galrivex.microtesk.model.metadata.MetaOperation;

public final class mov_fmt extends MetaOperation
{
    private static mov_fmt instance = null;

    public static mov_fmt get()
    {
        if (null == instance)
            instance = new mov_fmt();
        return instance;
    }

    private mov_fmt()
    {
        super("mov_fmt", "mov_fmt", false, false, false, false, false, false, 0);

        // op_fmt is typed by FMT_FORMAT.get() and marked NA, unlike the register operands.
        addArgument(new MetaArgument("op_fmt", FMT_FORMAT.get(), ArgumentMode.NA));
        addArgument(new MetaArgument("fd", FR.get(), ArgumentMode.OUT));
        addArgument(new MetaArgument("fs", FR.get(), ArgumentMode.IN));

        addShortcut("#root", instruction_mov_fmt.get());
    }

    private static final class instruction_mov_fmt extends MetaOperation
    {
        private static instruction_mov_fmt instance = null;

        public static instruction_mov_fmt get()
        {
            if (null == instance)
                instance = new instruction_mov_fmt();
            return instance;
        }

        private instruction_mov_fmt()
        {
            super("mov_fmt", "instruction", true, true, true, false, false, false, 0);

            // Kept identical in name, type, mode and order to the outer argument list.
            addArgument(new MetaArgument("op_fmt", FMT_FORMAT.get(), ArgumentMode.NA));
            addArgument(new MetaArgument("fd", FR.get(), ArgumentMode.OUT));
            addArgument(new MetaArgument("fs", FR.get(), ArgumentMode.IN));

        }
    }

}
