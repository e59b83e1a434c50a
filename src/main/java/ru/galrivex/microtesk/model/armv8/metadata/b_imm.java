/*
 * Holds the b_imm metadata as one lazily created MetaOperation with a single input argument, imm26
 * of type BRANCH_OFFSET_IMM26. Its second flag is true and the others are false, the same as bl.
 * The "#root" shortcut points at a nested "instruction" operation that repeats imm26 and also sets
 * the first flag.
 */
package ru.galrivex.microtesk.model.armv8.metadata;

import ru.galrivex.microtesk.model.ArgumentMode;
import ru.galrivex.microtesk.model.metadata.MetaArgument;
import ru.galrivex.microtesk.model.metadata.MetaOperation;

public final class b_imm extends MetaOperation {

    private static b_imm instance = null;
    public static b_imm get() {
        // Creates the singleton on the first request and reuses it afterwards.
        if (null == instance)
            instance = new b_imm();
        return instance;
    }

    private b_imm() {
        // Unlike b, the third flag is false here. Also unlike b, there is no cond argument.
        super("b_imm", "b_imm", false, true, false, false, false, false, 0);
        addArgument(new MetaArgument("imm26", BRANCH_OFFSET_IMM26.get(), ArgumentMode.IN));
        addShortcut("#root", instruction_b_imm.get());
    }

    private static final class instruction_b_imm extends MetaOperation {

        private static instruction_b_imm instance = null;
        public static instruction_b_imm get() {
            if (null == instance)
                instance = new instruction_b_imm();
            return instance;
        }

        private instruction_b_imm() {
            // The nested copy keeps the true second flag and adds a true first flag.
            super("b_imm", "instruction", true, true, false, false, false, false, 0);
            addArgument(new MetaArgument("imm26", BRANCH_OFFSET_IMM26.get(), ArgumentMode.IN));
        }
    }
}
