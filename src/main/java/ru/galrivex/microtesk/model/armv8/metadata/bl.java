/*
 * Describes the bl operation as one lazily created MetaOperation. Its single argument, imm26, is a
 * BRANCH_OFFSET_IMM26 input, and its second flag is true. Its flags and argument list are the same
 * as b_imm's. The "#root" shortcut goes to a nested "instruction" operation that repeats imm26 and
 * also sets the first flag.
 */
package ru.galrivex.microtesk.model.armv8.metadata;

import ru.galrivex.microtesk.model.ArgumentMode;
import ru.galrivex.microtesk.model.metadata.MetaArgument;
import ru.galrivex.microtesk.model.metadata.MetaOperation;

public final class bl extends MetaOperation {

    private static bl instance = null;
    public static bl get() {
        // Builds the instance on the first call and returns the stored one afterwards.
        if (null == instance)
            instance = new bl();
        return instance;
    }

    private bl() {
        super("bl", "bl", false, true, false, false, false, false, 0);
        addArgument(new MetaArgument("imm26", BRANCH_OFFSET_IMM26.get(), ArgumentMode.IN));
        // Obtaining the nested singleton here builds it alongside the outer instance.
        addShortcut("#root", instruction_bl.get());
    }

    private static final class instruction_bl extends MetaOperation {

        private static instruction_bl instance = null;
        public static instruction_bl get() {
            if (null == instance)
                instance = new instruction_bl();
            return instance;
        }

        private instruction_bl() {
            // Keeps the second flag true and adds a true first flag; the argument list is the
            // same.
            super("bl", "instruction", true, true, false, false, false, false, 0);
            addArgument(new MetaArgument("imm26", BRANCH_OFFSET_IMM26.get(), ArgumentMode.IN));
        }
    }
}
