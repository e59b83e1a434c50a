/*
 * Registers metadata for the adrp operation as a single shared MetaOperation. The operation has
 * two arguments: rd, a REG output, and imm21, a BRANCH_OFFSET_IMM21_PAGE input. Its "#root"
 * shortcut leads to a private nested operation that repeats both arguments under the name
 * "instruction" and sets its first constructor flag.
 */
package ru.galrivex.microtesk.model.armv8.metadata;

import ru.galrivex.microtesk.model.ArgumentMode;
import ru.galrivex.microtesk.model.metadata.MetaArgument;
import ru.galrivex.microtesk.model.metadata.MetaOperation;

public final class adrp extends MetaOperation {

    private static adrp instance = null;
    /**
     * Creates the instance on the first call and hands back that same object on every later call.
     */
    public static adrp get() {
        if (null == instance)
            instance = new adrp();
        return instance;
    }

    private adrp() {
        // All six boolean flags are false here; the nested operation below differs only in its
        // second name and a true first flag.
        super("adrp", "adrp", false, false, false, false, false, false, 0);
        addArgument(new MetaArgument("rd", REG.get(), ArgumentMode.OUT));
        addArgument(new MetaArgument("imm21", BRANCH_OFFSET_IMM21_PAGE.get(), ArgumentMode.IN));
        // Calling the nested get() here means that building the outer instance also builds the
        // nested one, so both exist together from then on.
        addShortcut("#root", instruction_adrp.get());
    }

    private static final class instruction_adrp extends MetaOperation {

        private static instruction_adrp instance = null;
        public static instruction_adrp get() {
            if (null == instance)
                instance = new instruction_adrp();
            return instance;
        }

        private instruction_adrp() {
            super("adrp", "instruction", true, false, false, false, false, false, 0);
            addArgument(new MetaArgument("rd", REG.get(), ArgumentMode.OUT));
            addArgument(new MetaArgument("imm21", BRANCH_OFFSET_IMM21_PAGE.get(), ArgumentMode.IN));
        }
    }
}
