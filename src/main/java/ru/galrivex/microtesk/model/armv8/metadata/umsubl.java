/*
 * Builds the metadata for umsubl with the same layout as umaddl. rd is an output REG, rn and rm
 * are input REG_32 values, and ra is an input REG. The lazily created outer singleton links the
 * private nested instruction_umsubl singleton, which declares the same four arguments in order, as
 * its #root shortcut.
 */
package ru.galrivex.microtesk.model.armv8.metadata;

import ru.galrivex.microtesk.model.ArgumentMode;
import ru.galrivex.microtesk.model.metadata.MetaArgument;
import ru.galrivex.microtesk.model.metadata.MetaOperation;

public final class umsubl extends MetaOperation {

    private static umsubl instance = null;
    public static umsubl get() {
        if (null == instance)
            instance = new umsubl();
        return instance;
    }

    private umsubl() {
        super("umsubl", "umsubl", false, false, false, false, false, false, 0);
        addArgument(new MetaArgument("rd", REG.get(), ArgumentMode.OUT));
        // rn and rm are REG_32 while rd and ra are REG, matching umaddl position by position.
        addArgument(new MetaArgument("rn", REG_32.get(), ArgumentMode.IN));
        addArgument(new MetaArgument("rm", REG_32.get(), ArgumentMode.IN));
        addArgument(new MetaArgument("ra", REG.get(), ArgumentMode.IN));
        addShortcut("#root", instruction_umsubl.get());
    }

    private static final class instruction_umsubl extends MetaOperation {

        private static instruction_umsubl instance = null;
        public static instruction_umsubl get() {
            if (null == instance)
                instance = new instruction_umsubl();
            return instance;
        }

        private instruction_umsubl() {
            // Here the first flag is true and the second name is "instruction".
            super("umsubl", "instruction", true, false, false, false, false, false, 0);
            addArgument(new MetaArgument("rd", REG.get(), ArgumentMode.OUT));
            addArgument(new MetaArgument("rn", REG_32.get(), ArgumentMode.IN));
            addArgument(new MetaArgument("rm", REG_32.get(), ArgumentMode.IN));
            addArgument(new MetaArgument("ra", REG.get(), ArgumentMode.IN));
        }
    }
}
