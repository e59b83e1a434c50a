/*
 * Holds the metadata for msub_fmt as a lazily built single MetaOperation with op_fmt, one output
 * fd and three inputs fr, fs and ft, all four typed by FR.get(). A nested instruction-level
 * MetaOperation declares the same five arguments. The outer constructor obtains the nested
 * singleton and registers it as the "#root" shortcut, so a single msub_fmt.get() creates both.
 */
package ru.galrivex.microtesk.model.mips64.metadata;

import ru.galrivex.microtesk.model.ArgumentMode;
import ru.galrivex.microtesk.model.metadata.MetaArgument;
import ru.galrivex.microtesk.model.metadata.MetaOperation;

public final class msub_fmt extends MetaOperation
{
    private static msub_fmt instance = null;

    public static msub_fmt get()
    {
        if (null == instance)
            instance = new msub_fmt();
        return instance;
    }

    private msub_fmt()
    {
        super("msub_fmt", "msub_fmt", false, false, false, false, false, false, 0);

        addArgument(new MetaArgument("op_fmt", FMT_FORMAT.get(), ArgumentMode.NA));
        addArgument(new MetaArgument("fd", FR.get(), ArgumentMode.OUT));
        // Three register inputs are added in the order fr, fs, ft, giving the largest operand list
        // among these operations.
        addArgument(new MetaArgument("fr", FR.get(), ArgumentMode.IN));
        addArgument(new MetaArgument("fs", FR.get(), ArgumentMode.IN));
        addArgument(new MetaArgument("ft", FR.get(), ArgumentMode.IN));

        addShortcut("#root", instruction_msub_fmt.get());
    }

    private static final class instruction_msub_fmt extends MetaOperation
    {
        private static instruction_msub_fmt instance = null;

        public static instruction_msub_fmt get()
        {
            if (null == instance)
                instance = new instruction_msub_fmt();
            return instance;
        }

        private instruction_msub_fmt()
        {
            // Differs from the outer super call only in the second name and the first three flags.
            super("msub_fmt", "instruction", true, true, true, false, false, false, 0);

            addArgument(new MetaArgument("op_fmt", FMT_FORMAT.get(), ArgumentMode.NA));
            addArgument(new MetaArgument("fd", FR.get(), ArgumentMode.OUT));
            addArgument(new MetaArgument("fr", FR.get(), ArgumentMode.IN));
            addArgument(new MetaArgument("fs", FR.get(), ArgumentMode.IN));
            addArgument(new MetaArgument("ft", FR.get(), ArgumentMode.IN));

        }
    }

}
