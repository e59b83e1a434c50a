/*
 * Holds the metadata of and_bitwise as one lazily created MetaOperation. It has five arguments: rd
 * as a REG output, rn and rm as REG inputs, and two CARD fields, shift and imm6, given without an
 * ArgumentMode. Its "#root" shortcut points at a nested operation named "instruction" that
 * declares the same five arguments in the same order.
 */
package ru.galrivex.microtesk.model.armv8.metadata;

import ru.galrivex.microtesk.model.ArgumentMode;
import ru.galrivex.microtesk.model.data.Type;
import ru.galrivex.microtesk.model.metadata.MetaArgument;
import ru.galrivex.microtesk.model.metadata.MetaOperation;

public final class and_bitwise extends MetaOperation {

    private static and_bitwise instance = null;
    /**
     * Returns the single instance, constructing it only when none exists yet.
     */
    public static and_bitwise get() {
        if (null == instance)
            instance = new and_bitwise();
        return instance;
    }

    private and_bitwise() {
        super("and_bitwise", "and_bitwise", false, false, false, false, false, false, 0);
        addArgument(new MetaArgument("rd", REG.get(), ArgumentMode.OUT));
        addArgument(new MetaArgument("rn", REG.get(), ArgumentMode.IN));
        addArgument(new MetaArgument("rm", REG.get(), ArgumentMode.IN));
        // shift is 2 bits wide, so it has four bit patterns (00 to 11). imm6 on the next line is 6
        // bits wide, with 64 patterns.
        addArgument(new MetaArgument("shift", Type.CARD(2)));
        addArgument(new MetaArgument("imm6", Type.CARD(6)));
        // The shortcut is added after every argument, and it targets the one shared nested
        // instance.
        addShortcut("#root", instruction_and_bitwise.get());
    }

    private static final class instruction_and_bitwise extends MetaOperation {

        private static instruction_and_bitwise instance = null;
        public static instruction_and_bitwise get() {
            if (null == instance)
                instance = new instruction_and_bitwise();
            return instance;
        }

        private instruction_and_bitwise() {
            // The nested copy sets its first flag to true and uses "instruction" as its second
            // name. Its argument list matches the outer one entry for entry.
            super("and_bitwise", "instruction", true, false, false, false, false, false, 0);
            addArgument(new MetaArgument("rd", REG.get(), ArgumentMode.OUT));
            addArgument(new MetaArgument("rn", REG.get(), ArgumentMode.IN));
            addArgument(new MetaArgument("rm", REG.get(), ArgumentMode.IN));
            addArgument(new MetaArgument("shift", Type.CARD(2)));
            addArgument(new MetaArgument("imm6", Type.CARD(6)));
        }
    }
}
