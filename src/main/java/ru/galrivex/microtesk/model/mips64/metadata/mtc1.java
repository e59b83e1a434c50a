/*
 * Holds the metadata for mtc1 as a lazily built single MetaOperation that takes rt, typed by
 * R.get() and marked IN, and fs, typed by FR.get() and marked OUT. The outer constructor also
 * builds a nested instruction-level copy and registers it as the "#root" shortcut.
 */
package ru.galrivex.microtesk.model.mips64.metadata;

import ru.galrivex.microtesk.model.ArgumentMode;
import ru.galrivex.microtesk.model.metadata.MetaArgument;
import ru.galrivex.microtesk.model.metadata.MetaOperation;

public final class mtc1 extends MetaOperation
{
    private static mtc1 instance = null;

    public static mtc1 get()
    {
        if (null == instance)
            instance = new mtc1();
        return instance;
    }

    private mtc1()
    {
        super("mtc1", "mtc1", false, false, false, false, false, false, 0);

        addArgument(new MetaArgument("rt", R.get(), ArgumentMode.IN));
        // fs is OUT here, whereas mfhc1 marks its fs as IN and its rt as OUT.
        addArgument(new MetaArgument("fs", FR.get(), ArgumentMode.OUT));

        addShortcut("#root", instruction_mtc1.get());
    }

    private static final class instruction_mtc1 extends MetaOperation
    {
        private static instruction_mtc1 instance = null;

        public static instruction_mtc1 get()
        {
            if (null == instance)
                instance = new instruction_mtc1();
            return instance;
        }

        private instruction_mtc1()
        {
            // Only the second name and the first three flags differ from the outer super call.
            super("mtc1", "instruction", true, true, true, false, false, false, 0);

            addArgument(new MetaArgument("rt", R.get(), ArgumentMode.IN));
            addArgument(new MetaArgument("fs", FR.get(), ArgumentMode.OUT));

        }
    }

}
