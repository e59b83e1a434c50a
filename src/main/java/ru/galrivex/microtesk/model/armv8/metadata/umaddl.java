/*
 * Builds the metadata for umaddl as a lazily created singleton with four register arguments of
 * mixed widths. rd is an output REG, rn and rm are input REG_32 values, and ra is an input REG. A
 * private nested instruction_umaddl singleton repeats the list in the same order and is linked as
 * the #root shortcut.
 */
package ru.galrivex.microtesk.model.armv8.metadata;

import ru.galrivex.microtesk.model.ArgumentMode;
import ru.galrivex.microtesk.model.metadata.MetaArgument;
import ru.galrivex.microtesk.model.metadata.MetaOperation;

public final class umaddl extends MetaOperation {

    private static umaddl instance = null;
    public static umaddl get() {
        if (null == instance)
            instance = new umaddl();
        return instance;
    }

    private umaddl() {
        super("umaddl", "umaddl", false, false, false, false, false, false, 0);
        addArgument(new MetaArgument("rd", REG.get(), ArgumentMode.OUT));
        // The two REG_32 inputs sit between the REG output rd and the REG input ra, so the width
        // depends on position.
        addArgument(new MetaArgument("rn", REG_32.get(), ArgumentMode.IN));
        addArgument(new MetaArgument("rm", REG_32.get(), ArgumentMode.IN));
        // ra is the only extra input compared with umnegl, and it is a full REG.
        addArgument(new MetaArgument("ra", REG.get(), ArgumentMode.IN));
        addShortcut("#root", instruction_umaddl.get());
    }

    private static final class instruction_umaddl extends MetaOperation {

        private static instruction_umaddl instance = null;
        public static instruction_umaddl get() {
            if (null == instance)
                instance = new instruction_umaddl();
            return instance;
        }

        private instruction_umaddl() {
            // Only the second name and the first flag differ from the outer call.
            super("umaddl", "instruction", true, false, false, false, false, false, 0);
            addArgument(new MetaArgument("rd", REG.get(), ArgumentMode.OUT));
            addArgument(new MetaArgument("rn", REG_32.get(), ArgumentMode.IN));
            addArgument(new MetaArgument("rm", REG_32.get(), ArgumentMode.IN));
            addArgument(new MetaArgument("ra", REG.get(), ArgumentMode.IN));
        }
    }
}
