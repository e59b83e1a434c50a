/*
 * Describes the adr operation as metadata through a lazy singleton. It has two arguments: rd as
 * output through REG.get(), and imm21 as input through the mode from BRANCH_OFFSET_IMM21.get()
 * rather than a Type.CARD. A "#root" shortcut links to the nested instruction_adr singleton, which
 * repeats both arguments.
 */
package ru.galrivex.microtesk.model.armv8.metadata;

import ru.galrivex.microtesk.model.ArgumentMode;
import ru.galrivex.microtesk.model.metadata.MetaArgument;
import ru.galrivex.microtesk.model.metadata.MetaOperation;

public final class adr extends MetaOperation {

    private static adr instance = null;
    public static adr get() {
        if (null == instance)
            instance = new adr();
        return instance;
    }

    private adr() {
        super("adr", "adr", false, false, false, false, false, false, 0);
        addArgument(new MetaArgument("rd", REG.get(), ArgumentMode.OUT));
        addArgument(new MetaArgument("imm21", BRANCH_OFFSET_IMM21.get(), ArgumentMode.IN));
        // Getting instruction_adr here builds it during the first adr construction.
        addShortcut("#root", instruction_adr.get());
    }

    private static final class instruction_adr extends MetaOperation {

        private static instruction_adr instance = null;
        public static instruction_adr get() {
            if (null == instance)
                instance = new instruction_adr();
            return instance;
        }

        private instruction_adr() {
            // Same arguments as the outer descriptor, but with the "instruction" name and a true
            // first flag. Keep the two lists matching.
            super("adr", "instruction", true, false, false, false, false, false, 0);
            addArgument(new MetaArgument("rd", REG.get(), ArgumentMode.OUT));
            addArgument(new MetaArgument("imm21", BRANCH_OFFSET_IMM21.get(), ArgumentMode.IN));
        }
    }
}
