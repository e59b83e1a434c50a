/*
 * Builds the metadata for tlbi as a lazily created singleton whose only argument is sys_ins, typed
 * SYS_TLBI_INST with mode NA. Its #root shortcut points to the private nested instruction_tlbi
 * singleton, which declares that same single argument.
 */
package ru.galrivex.microtesk.model.armv8.metadata;

import ru.galrivex.microtesk.model.ArgumentMode;
import ru.galrivex.microtesk.model.metadata.MetaArgument;
import ru.galrivex.microtesk.model.metadata.MetaOperation;

public final class tlbi extends MetaOperation {

    /**
     * This field stays null until the first get() call.
     */
    private static tlbi instance = null;
    public static tlbi get() {
        if (null == instance)
            instance = new tlbi();
        return instance;
    }

    private tlbi() {
        super("tlbi", "tlbi", false, false, false, true, false, false, 0);
        // This uses SYS_TLBI_INST, not the SYS_INST of sys, and has no register operand.
        addArgument(new MetaArgument("sys_ins", SYS_TLBI_INST.get(), ArgumentMode.NA));
        addShortcut("#root", instruction_tlbi.get());
    }

    private static final class instruction_tlbi extends MetaOperation {

        private static instruction_tlbi instance = null;
        public static instruction_tlbi get() {
            if (null == instance)
                instance = new instruction_tlbi();
            return instance;
        }

        private instruction_tlbi() {
            // The flags are the same as the outer call except the first, which is true here.
            super("tlbi", "instruction", true, false, false, true, false, false, 0);
            addArgument(new MetaArgument("sys_ins", SYS_TLBI_INST.get(), ArgumentMode.NA));
        }
    }
}
