/*
 * Builds the metadata for udiv as a lazily created singleton. It takes rd as an output REG, then
 * rn and rm as input REG values. The private nested instruction_udiv singleton repeats those three
 * arguments in order and is linked as the #root shortcut.
 */
package ru.galrivex.microtesk.model.armv8.metadata;

import ru.galrivex.microtesk.model.ArgumentMode;
import ru.galrivex.microtesk.model.metadata.MetaArgument;
import ru.galrivex.microtesk.model.metadata.MetaOperation;

public final class udiv extends MetaOperation {

    private static udiv instance = null;
    public static udiv get() {
        if (null == instance)
            instance = new udiv();
        return instance;
    }

    private udiv() {
        super("udiv", "udiv", false, false, false, false, false, false, 0);
        // rd is the only argument marked OUT, and it is listed before both inputs.
        addArgument(new MetaArgument("rd", REG.get(), ArgumentMode.OUT));
        addArgument(new MetaArgument("rn", REG.get(), ArgumentMode.IN));
        addArgument(new MetaArgument("rm", REG.get(), ArgumentMode.IN));
        // Calling instruction_udiv.get() here creates the nested singleton if it is not built yet.
        addShortcut("#root", instruction_udiv.get());
    }

    private static final class instruction_udiv extends MetaOperation {

        private static instruction_udiv instance = null;
        public static instruction_udiv get() {
            if (null == instance)
                instance = new instruction_udiv();
            return instance;
        }

        private instruction_udiv() {
            // The first flag is true and the second name is "instruction". The other flags stay
            // false.
            super("udiv", "instruction", true, false, false, false, false, false, 0);
            addArgument(new MetaArgument("rd", REG.get(), ArgumentMode.OUT));
            addArgument(new MetaArgument("rn", REG.get(), ArgumentMode.IN));
            addArgument(new MetaArgument("rm", REG.get(), ArgumentMode.IN));
        }
    }
}
