/*
 * Holds the metadata for mtc0_2 as a lazily built single MetaOperation taking an input rt typed by
 * R.get() and two plain fields, rd as Type.CARD(5) and sel as Type.CARD(3). A nested
 * instruction-level MetaOperation has the same three arguments and is created by the outer
 * constructor and registered as "#root".
 */
package ru.galrivex.microtesk.model.mips64.metadata;

import ru.galrivex.microtesk.model.ArgumentMode;
import ru.galrivex.microtesk.model.data.Type;
import ru.galrivex.microtesk.model.metadata.MetaArgument;
import ru.galrivex.microtesk.model.metadata.MetaOperation;

public final class mtc0_2 extends MetaOperation
{
    private static mtc0_2 instance = null;

    public static mtc0_2 get()
    {
        if (null == instance)
            instance = new mtc0_2();
        return instance;
    }

    private mtc0_2()
    {
        super("mtc0_2", "mtc0_2", false, false, false, false, false, false, 0);

        addArgument(new MetaArgument("rt", R.get(), ArgumentMode.IN));
        addArgument(new MetaArgument("rd", Type.CARD(5)));
        // sel is the only argument that mtc0_3 lacks; otherwise the two lists match.
        addArgument(new MetaArgument("sel", Type.CARD(3)));

        addShortcut("#root", instruction_mtc0_2.get());
    }

    private static final class instruction_mtc0_2 extends MetaOperation
    {
        private static instruction_mtc0_2 instance = null;

        public static instruction_mtc0_2 get()
        {
            if (null == instance)
                instance = new instruction_mtc0_2();
            return instance;
        }

        private instruction_mtc0_2()
        {
            // The first three flags are true here and all are false in the outer call.
            super("mtc0_2", "instruction", true, true, true, false, false, false, 0);

            addArgument(new MetaArgument("rt", R.get(), ArgumentMode.IN));
            addArgument(new MetaArgument("rd", Type.CARD(5)));
            addArgument(new MetaArgument("sel", Type.CARD(3)));

        }
    }

}
