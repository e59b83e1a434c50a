/*
 * Builds the metadata for umulh as a lazily created singleton. It takes rd as an output REG, then
 * rn and rm as input REG values. The private nested instruction_umulh singleton repeats the three
 * arguments in order and is linked under #root.
 */
package ru.galrivex.microtesk.model.armv8.metadata;

import ru.galrivex.microtesk.model.ArgumentMode;
import ru.galrivex.microtesk.model.metadata.MetaArgument;
import ru.galrivex.microtesk.model.metadata.MetaOperation;

public final class umulh extends MetaOperation {

    private static umulh instance = null;
    public static umulh get() {
        if (null == instance)
            instance = new umulh();
        return instance;
    }

    private umulh() {
        super("umulh", "umulh", false, false, false, false, false, false, 0);
        // Unlike umnegl, every register here, inputs included, is a full REG.
        addArgument(new MetaArgument("rd", REG.get(), ArgumentMode.OUT));
        addArgument(new MetaArgument("rn", REG.get(), ArgumentMode.IN));
        addArgument(new MetaArgument("rm", REG.get(), ArgumentMode.IN));
        // Fetching instruction_umulh.get() here builds the nested singleton if it does not exist.
        addShortcut("#root", instruction_umulh.get());
    }

    private static final class instruction_umulh extends MetaOperation {

        private static instruction_umulh instance = null;
        public static instruction_umulh get() {
            if (null == instance)
                instance = new instruction_umulh();
            return instance;
        }

        private instruction_umulh() {
            // This differs from the outer call only in the second name and the first flag.
            super("umulh", "instruction", true, false, false, false, false, false, 0);
            addArgument(new MetaArgument("rd", REG.get(), ArgumentMode.OUT));
            addArgument(new MetaArgument("rn", REG.get(), ArgumentMode.IN));
            addArgument(new MetaArgument("rm", REG.get(), ArgumentMode.IN));
        }
    }
}
