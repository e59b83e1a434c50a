/*
 * Describes adds_32 as metadata. It is the same shape as adds, but rd and rn use the mode from
 * REG_32.get(). The lazy singleton declares rd as output and rn as input, adds imm12 as
 * Type.CARD(12) and shift as Type.CARD(2), and registers a "#root" shortcut to a nested
 * instruction_adds_32 singleton.
 */
package ru.galrivex.microtesk.model.armv8.metadata;

import ru.galrivex.microtesk.model.ArgumentMode;
import ru.galrivex.microtesk.model.data.Type;
import ru.galrivex.microtesk.model.metadata.MetaArgument;
import ru.galrivex.microtesk.model.metadata.MetaOperation;

public final class adds_32 extends MetaOperation {

    private static adds_32 instance = null;
    public static adds_32 get() {
        if (null == instance)
            instance = new adds_32();
        return instance;
    }

    private adds_32() {
        super("adds_32", "adds_32", false, false, false, false, false, false, 0);
        addArgument(new MetaArgument("rd", REG_32.get(), ArgumentMode.OUT));
        addArgument(new MetaArgument("rn", REG_32.get(), ArgumentMode.IN));
        addArgument(new MetaArgument("imm12", Type.CARD(12)));
        addArgument(new MetaArgument("shift", Type.CARD(2)));
        // Calling get() on the nested class here builds the instruction descriptor during the
        // first construction of adds_32.
        addShortcut("#root", instruction_adds_32.get());
    }

    private static final class instruction_adds_32 extends MetaOperation {

        private static instruction_adds_32 instance = null;
        public static instruction_adds_32 get() {
            if (null == instance)
                instance = new instruction_adds_32();
            return instance;
        }

        private instruction_adds_32() {
            // Marked with "instruction" and a true first flag. The four arguments that follow copy
            // the outer list exactly, so keep them in step.
            super("adds_32", "instruction", true, false, false, false, false, false, 0);
            addArgument(new MetaArgument("rd", REG_32.get(), ArgumentMode.OUT));
            addArgument(new MetaArgument("rn", REG_32.get(), ArgumentMode.IN));
            addArgument(new MetaArgument("imm12", Type.CARD(12)));
            addArgument(new MetaArgument("shift", Type.CARD(2)));
        }
    }
}
