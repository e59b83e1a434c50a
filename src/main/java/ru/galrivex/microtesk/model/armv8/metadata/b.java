/*
 * Defines the b operation's metadata as a single lazily built MetaOperation. Its second and third
 * flags are true, the same pattern cbnz uses. It has two inputs: cond of type COND and imm19 of
 * type BRANCH_OFFSET_IMM19. The "#root" shortcut leads to a nested "instruction" operation that
 * declares both arguments again.
 */
package ru.galrivex.microtesk.model.armv8.metadata;

import ru.galrivex.microtesk.model.ArgumentMode;
import ru.galrivex.microtesk.model.metadata.MetaArgument;
import ru.galrivex.microtesk.model.metadata.MetaOperation;

public final class b extends MetaOperation {

    private static b instance = null;
    public static b get() {
        // Returns the shared instance, creating it when the field is still null.
        if (null == instance)
            instance = new b();
        return instance;
    }

    private b() {
        // Only the second and third flags are true. b_imm, by contrast, sets the second flag
        // alone.
        super("b", "b", false, true, true, false, false, false, 0);
        addArgument(new MetaArgument("cond", COND.get(), ArgumentMode.IN));
        addArgument(new MetaArgument("imm19", BRANCH_OFFSET_IMM19.get(), ArgumentMode.IN));
        addShortcut("#root", instruction_b.get());
    }

    private static final class instruction_b extends MetaOperation {

        private static instruction_b instance = null;
        public static instruction_b get() {
            if (null == instance)
                instance = new instruction_b();
            return instance;
        }

        private instruction_b() {
            // The first flag is added to the outer flag pattern; the arguments are unchanged.
            super("b", "instruction", true, true, true, false, false, false, 0);
            addArgument(new MetaArgument("cond", COND.get(), ArgumentMode.IN));
            addArgument(new MetaArgument("imm19", BRANCH_OFFSET_IMM19.get(), ArgumentMode.IN));
        }
    }
}
