/*
 * Defines brk's metadata as a lazily created singleton MetaOperation whose fourth flag is true.
 * Its one argument, imm16, is typed with TypeDefs.HWORD and has no ArgumentMode. The "#root"
 * shortcut leads to a nested "instruction" operation that repeats imm16 and also sets the first
 * flag.
 */
package ru.galrivex.microtesk.model.armv8.metadata;

import ru.galrivex.microtesk.model.armv8.TypeDefs;
import ru.galrivex.microtesk.model.metadata.MetaArgument;
import ru.galrivex.microtesk.model.metadata.MetaOperation;

public final class brk extends MetaOperation {

    private static brk instance = null;
    public static brk get() {
        // Builds the instance only when none exists and otherwise returns the stored one.
        if (null == instance)
            instance = new brk();
        return instance;
    }

    private brk() {
        // The flag pattern matches at, with only the fourth flag true.
        super("brk", "brk", false, false, false, true, false, false, 0);
        // Uses a TypeDefs constant instead of a get() call or Type.CARD, which is why this file
        // imports TypeDefs and not ArgumentMode.
        addArgument(new MetaArgument("imm16", TypeDefs.HWORD));
        addShortcut("#root", instruction_brk.get());
    }

    private static final class instruction_brk extends MetaOperation {

        private static instruction_brk instance = null;
        public static instruction_brk get() {
            if (null == instance)
                instance = new instruction_brk();
            return instance;
        }

        private instruction_brk() {
            // The fourth flag stays true in the nested copy, and the first flag is added.
            super("brk", "instruction", true, false, false, true, false, false, 0);
            addArgument(new MetaArgument("imm16", TypeDefs.HWORD));
        }
    }
}
