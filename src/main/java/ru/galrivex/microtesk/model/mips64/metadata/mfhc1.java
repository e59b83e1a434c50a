/*
 * Holds the metadata for mfhc1 as a lazily built single MetaOperation taking rt, typed by R.get()
 * and marked OUT, and fs, typed by FR.get() and marked IN. The outer constructor also creates a
 * nested instruction-level copy with the same arguments and registers it as its "#root" shortcut.
 */
package ru.galrivex.microtesk.model.mips64.metadata;

import ru.galrivex.microtesk.model.ArgumentMode;
import ru.galrivex.microtesk.model.metadata.MetaArgument;
import ru.galrivex.microtesk.model.metadata.MetaOperation;

public final class mfhc1 extends MetaOperation
{
    private static mfhc1 instance = null;

    public static mfhc1 get()
    {
        if (null == instance)
            instance = new mfhc1();
        return instance;
    }

    private mfhc1()
    {
        super("mfhc1", "mfhc1", false, false, false, false, false, false, 0);

        addArgument(new MetaArgument("rt", R.get(), ArgumentMode.OUT));
        addArgument(new MetaArgument("fs", FR.get(), ArgumentMode.IN));

        // Calling instruction_mfhc1.get() here forces the nested singleton into existence before
        // the outer one is returned, so one mfhc1.get() yields both.
        addShortcut("#root", instruction_mfhc1.get());
    }

    private static final class instruction_mfhc1 extends MetaOperation
    {
        private static instruction_mfhc1 instance = null;

        public static instruction_mfhc1 get()
        {
            if (null == instance)
                instance = new instruction_mfhc1();
            return instance;
        }

        private instruction_mfhc1()
        {
            super("mfhc1", "instruction", true, true, true, false, false, false, 0);

            addArgument(new MetaArgument("rt", R.get(), ArgumentMode.OUT));
            addArgument(new MetaArgument("fs", FR.get(), ArgumentMode.IN));

        }
    }

}
