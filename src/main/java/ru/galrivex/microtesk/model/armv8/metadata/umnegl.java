/*
 * Builds the metadata for umnegl as a lazily created singleton with three arguments. rd is an
 * output REG, and rn and rm are input REG_32 values. The private nested instruction_umnegl
 * singleton carries the same arguments in the same order and is registered as the #root shortcut.
 */
package ru.galrivex.microtesk.model.armv8.metadata;

import ru.galrivex.microtesk.model.ArgumentMode;
import ru.galrivex.microtesk.model.metadata.MetaArgument;
import ru.galrivex.microtesk.model.metadata.MetaOperation;

public final class umnegl extends MetaOperation {

    private static umnegl instance = null;
    public static umnegl get() {
        if (null == instance)
            instance = new umnegl();
        return instance;
    }

    private umnegl() {
        super("umnegl", "umnegl", false, false, false, false, false, false, 0);
        // rd is typed REG while both inputs are REG_32, the same split as umaddl without ra.
        addArgument(new MetaArgument("rd", REG.get(), ArgumentMode.OUT));
        addArgument(new MetaArgument("rn", REG_32.get(), ArgumentMode.IN));
        addArgument(new MetaArgument("rm", REG_32.get(), ArgumentMode.IN));
        addShortcut("#root", instruction_umnegl.get());
    }

    private static final class instruction_umnegl extends MetaOperation {

        private static instruction_umnegl instance = null;
        public static instruction_umnegl get() {
            if (null == instance)
                instance = new instruction_umnegl();
            return instance;
        }

        private instruction_umnegl() {
            // The nested call differs only in its "instruction" name and its true first flag.
            super("umnegl", "instruction", true, false, false, false, false, false, 0);
            addArgument(new MetaArgument("rd", REG.get(), ArgumentMode.OUT));
            addArgument(new MetaArgument("rn", REG_32.get(), ArgumentMode.IN));
            addArgument(new MetaArgument("rm", REG_32.get(), ArgumentMode.IN));
        }
    }
}
