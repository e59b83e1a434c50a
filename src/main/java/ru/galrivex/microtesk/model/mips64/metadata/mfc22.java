/*
 * Holds the metadata for mfc22 as a lazily built single MetaOperation. Its constructor also builds
 * a nested instruction-level MetaOperation with the identical rt and rd arguments and registers it
 * under the "#root" shortcut.
 */
package ru.galrivex.microtesk.model.mips64.metadata;

import ru.galrivex.microtesk.model.ArgumentMode;
import ru.galrivex.microtesk.model.metadata.MetaArgument;
import ru.galrivex.microtesk.model.metadata.MetaOperation;

public final class mfc22 extends MetaOperation
{
    private static mfc22 instance = null;

    public static mfc22 get()
    {
        // The first call constructs the instance, and every later call returns that same object.
        if (null == instance)
            instance = new mfc22();
        return instance;
    }

    private mfc22()
    {
        super("mfc22", "mfc22", false, false, false, false, false, false, 0);

        addArgument(new MetaArgument("rt", R.get(), ArgumentMode.NA));
        // Both arguments are marked ArgumentMode.NA rather than IN or OUT.
        addArgument(new MetaArgument("rd", R.get(), ArgumentMode.NA));

        addShortcut("#root", instruction_mfc22.get());
    }

    private static final class instruction_mfc22 extends MetaOperation
    {
        private static instruction_mfc22 instance = null;

        public static instruction_mfc22 get()
        {
            if (null == instance)
                instance = new instruction_mfc22();
            return instance;
        }

        private instruction_mfc22()
        {
            // Differs from the outer super call only in the "instruction" second name and the
            // first three flags, which are true here.
            super("mfc22", "instruction", true, true, true, false, false, false, 0);

            addArgument(new MetaArgument("rt", R.get(), ArgumentMode.NA));
            addArgument(new MetaArgument("rd", R.get(), ArgumentMode.NA));

        }
    }

}
