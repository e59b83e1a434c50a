/*
 * Holds the metadata for mtc0_3 as a lazily built single MetaOperation with an input rt typed by
 * R.get() and an rd field of Type.CARD(5). The outer constructor also creates a nested
 * instruction-level copy of both arguments and registers it as the "#root" shortcut.
 */
package ru.galrivex.microtesk.model.mips64.metadata;

import ru.galrivex.microtesk.model.ArgumentMode;
import ru.galrivex.microtesk.model.data.Type;
import ru.galrivex.microtesk.model.metadata.MetaArgument;
import ru.galrivex.microtesk.model.metadata.MetaOperation;

public final class mtc0_3 extends MetaOperation
{
    private static mtc0_3 instance = null;

    public static mtc0_3 get()
    {
        if (null == instance)
            instance = new mtc0_3();
        return instance;
    }

    private mtc0_3()
    {
        super("mtc0_3", "mtc0_3", false, false, false, false, false, false, 0);

        addArgument(new MetaArgument("rt", R.get(), ArgumentMode.IN));
        // rd is added without an ArgumentMode, as in mtc0_2.
        addArgument(new MetaArgument("rd", Type.CARD(5)));

        addShortcut("#root", instruction_mtc0_3.get());
    }

    private static final class instruction_mtc0_3 extends MetaOperation
    {
        private static instruction_mtc0_3 instance = null;

        /**
         * Lazily constructs the nested instance on first call, and the outer constructor is the
         * caller.
         */
        public static instruction_mtc0_3 get()
        {
            if (null == instance)
                instance = new instruction_mtc0_3();
            return instance;
        }

        private instruction_mtc0_3()
        {
            super("mtc0_3", "instruction", true, true, true, false, false, false, 0);

            addArgument(new MetaArgument("rt", R.get(), ArgumentMode.IN));
            addArgument(new MetaArgument("rd", Type.CARD(5)));

        }
    }

}
