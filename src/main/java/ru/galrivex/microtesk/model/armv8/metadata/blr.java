/*
 * Records metadata for blr as a single lazily built MetaOperation. It takes one REG input, rn, and
 * its second flag is true. This matches br except for the names. A nested operation named
 * "instruction" repeats rn and sets the first flag, and it is registered as the "#root" shortcut.
 */
package ru.galrivex.microtesk.model.armv8.metadata;

import ru.galrivex.microtesk.model.ArgumentMode;
import ru.galrivex.microtesk.model.metadata.MetaArgument;
import ru.galrivex.microtesk.model.metadata.MetaOperation;

public final class blr extends MetaOperation {

    private static blr instance = null;
    public static blr get() {
        // Returns the shared instance, creating it when the field is still null.
        if (null == instance)
            instance = new blr();
        return instance;
    }

    private blr() {
        // Only the second flag is true; the third stays false, unlike b and cbnz.
        super("blr", "blr", false, true, false, false, false, false, 0);
        addArgument(new MetaArgument("rn", REG.get(), ArgumentMode.IN));
        addShortcut("#root", instruction_blr.get());
    }

    private static final class instruction_blr extends MetaOperation {

        private static instruction_blr instance = null;
        public static instruction_blr get() {
            if (null == instance)
                instance = new instruction_blr();
            return instance;
        }

        private instruction_blr() {
            // The nested form adds a true first flag to the outer flag pattern.
            super("blr", "instruction", true, true, false, false, false, false, 0);
            addArgument(new MetaArgument("rn", REG.get(), ArgumentMode.IN));
        }
    }
}
