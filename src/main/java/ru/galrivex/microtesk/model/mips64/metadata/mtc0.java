/*
 * Holds the metadata for mtc0 as a lazily built single MetaOperation that takes rt, typed by
 * R.get() and marked IN, and rd, typed by C0_R.get() and marked OUT. The outer constructor also
 * creates a nested instruction-level copy with the same arguments and registers it as the "#root"
 * shortcut.
 */
package ru.galrivex.microtesk.model.mips64.metadata;

import ru.galrivex.microtesk.model.ArgumentMode;
import ru.galrivex.microtesk.model.metadata.MetaArgument;
import ru.galrivex.microtesk.model.metadata.MetaOperation;

public final class mtc0 extends MetaOperation
{
    private static mtc0 instance = null;

    public static mtc0 get()
    {
        if (null == instance)
            instance = new mtc0();
        return instance;
    }

    private mtc0()
    {
        super("mtc0", "mtc0", false, false, false, false, false, false, 0);

        addArgument(new MetaArgument("rt", R.get(), ArgumentMode.IN));
        // rd is the output here, unlike mtc0_2 and mtc0_3, which give rd a Type.CARD(5) with no
        // mode.
        addArgument(new MetaArgument("rd", C0_R.get(), ArgumentMode.OUT));

        addShortcut("#root", instruction_mtc0.get());
    }

    private static final class instruction_mtc0 extends MetaOperation
    {
        private static instruction_mtc0 instance = null;

        public static instruction_mtc0 get()
        {
            if (null == instance)
                instance = new instruction_mtc0();
            return instance;
        }

        private instruction_mtc0()
        {
            super("mtc0", "instruction", true, true, true, false, false, false, 0);

            addArgument(new MetaArgument("rt", R.get(), ArgumentMode.IN));
            addArgument(new MetaArgument("rd", C0_R.get(), ArgumentMode.OUT));

        }
    }

}
