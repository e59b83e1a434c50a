/*
 * Holds the metadata for movf_fmt as a lazily built single MetaOperation whose arguments are
 * op_fmt, an output fd, an input fs and a cc field. A nested instruction-level MetaOperation
 * carries the same four arguments. Constructing the outer object constructs the nested one via its
 * get() and registers it as the "#root" shortcut, and movt_fmt declares the same arguments under
 * its own names.
 */
package ru.galrivex.microtesk.model.mips64.metadata;

import ru.galrivex.microtesk.model.ArgumentMode;
import ru.galrivex.microtesk.model.data.Type;
import ru.galrivex.microtesk.model.metadata.MetaArgument;
import ru.galrivex.microtesk.model.metadata.MetaOperation;

public final class movf_fmt extends MetaOperation
{
    private static movf_fmt instance = null;

    public static movf_fmt get()
    {
        if (null == instance)
            instance = new movf_fmt();
        return instance;
    }

    private movf_fmt()
    {
        super("movf_fmt", "movf_fmt", false, false, false, false, false, false, 0);

        addArgument(new MetaArgument("op_fmt", FMT_FORMAT.get(), ArgumentMode.NA));
        addArgument(new MetaArgument("fd", FR.get(), ArgumentMode.OUT));
        addArgument(new MetaArgument("fs", FR.get(), ArgumentMode.IN));
        // cc uses Type.CARD(3) and no ArgumentMode, unlike the register operands before it.
        addArgument(new MetaArgument("cc", Type.CARD(3)));

        addShortcut("#root", instruction_movf_fmt.get());
    }

    private static final class instruction_movf_fmt extends MetaOperation
    {
        private static instruction_movf_fmt instance = null;

        public static instruction_movf_fmt get()
        {
            if (null == instance)
                instance = new instruction_movf_fmt();
            return instance;
        }

        private instruction_movf_fmt()
        {
            // Only the second name and the first three flags differ from the outer super call.
            super("movf_fmt", "instruction", true, true, true, false, false, false, 0);

            addArgument(new MetaArgument("op_fmt", FMT_FORMAT.get(), ArgumentMode.NA));
            addArgument(new MetaArgument("fd", FR.get(), ArgumentMode.OUT));
            addArgument(new MetaArgument("fs", FR.get(), ArgumentMode.IN));
            addArgument(new MetaArgument("cc", Type.CARD(3)));

        }
    }

}
