/*
 * Holds the br metadata as one lazily created MetaOperation with a single REG input, rn. The
 * second flag is true, exactly as for blr. A private nested operation named "instruction" declares
 * rn again, sets its first flag, and is what "#root" refers to.
 */
package ru.galrivex.microtesk.model.armv8.metadata;

import ru.galrivex.microtesk.model.ArgumentMode;
import ru.galrivex.microtesk.model.metadata.MetaArgument;
import ru.galrivex.microtesk.model.metadata.MetaOperation;

public final class br extends MetaOperation {

    private static br instance = null;
    public static br get() {
        // Creates the object on first use and returns the same object on every call after that.
        if (null == instance)
            instance = new br();
        return instance;
    }

    private br() {
        super("br", "br", false, true, false, false, false, false, 0);
        addArgument(new MetaArgument("rn", REG.get(), ArgumentMode.IN));
        // The shortcut target is the single nested instance, built by this call.
        addShortcut("#root", instruction_br.get());
    }

    private static final class instruction_br extends MetaOperation {

        private static instruction_br instance = null;
        public static instruction_br get() {
            if (null == instance)
                instance = new instruction_br();
            return instance;
        }

        private instruction_br() {
            // Same argument as the outer constructor, with the first flag switched on.
            super("br", "instruction", true, true, false, false, false, false, 0);
            addArgument(new MetaArgument("rn", REG.get(), ArgumentMode.IN));
        }
    }
}
