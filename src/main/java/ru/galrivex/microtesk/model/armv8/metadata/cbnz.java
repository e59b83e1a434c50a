/*
 * Keeps the metadata for cbnz in one lazily created MetaOperation. Its second and third flags are
 * true, the same pattern as b. It has two inputs: rt of type REG and imm19 of type
 * BRANCH_OFFSET_IMM19. A private nested operation named "instruction" repeats both arguments, sets
 * its first flag, and is registered under "#root".
 */
package ru.galrivex.microtesk.model.armv8.metadata;

import ru.galrivex.microtesk.model.ArgumentMode;
import ru.galrivex.microtesk.model.metadata.MetaArgument;
import ru.galrivex.microtesk.model.metadata.MetaOperation;

public final class cbnz extends MetaOperation {

    private static cbnz instance = null;
    public static cbnz get() {
        // Returns the single instance, creating it on the first call.
        if (null == instance)
            instance = new cbnz();
        return instance;
    }

    private cbnz() {
        super("cbnz", "cbnz", false, true, true, false, false, false, 0);
        // The first argument is a register, where b uses a COND value in this position. The imm19
        // offset type is shared with b.
        addArgument(new MetaArgument("rt", REG.get(), ArgumentMode.IN));
        addArgument(new MetaArgument("imm19", BRANCH_OFFSET_IMM19.get(), ArgumentMode.IN));
        // Creating the nested singleton here ties its lifetime to the outer instance.
        addShortcut("#root", instruction_cbnz.get());
    }

    private static final class instruction_cbnz extends MetaOperation {

        private static instruction_cbnz instance = null;
        public static instruction_cbnz get() {
            if (null == instance)
                instance = new instruction_cbnz();
            return instance;
        }

        private instruction_cbnz() {
            // Identical arguments, with the first flag added to the outer flag pattern.
            super("cbnz", "instruction", true, true, true, false, false, false, 0);
            addArgument(new MetaArgument("rt", REG.get(), ArgumentMode.IN));
            addArgument(new MetaArgument("imm19", BRANCH_OFFSET_IMM19.get(), ArgumentMode.IN));
        }
    }
}
