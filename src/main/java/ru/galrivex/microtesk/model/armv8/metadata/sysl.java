/*
 * Builds the metadata for sysl as a lazily created singleton. It takes rt, an output REG, and then
 * sys_ins, typed SYS_INST with mode NA. A private nested instruction_sysl singleton holds the same
 * arguments in the same order and is registered as the #root shortcut.
 */
package ru.galrivex.microtesk.model.armv8.metadata;

import ru.galrivex.microtesk.model.ArgumentMode;
import ru.galrivex.microtesk.model.metadata.MetaArgument;
import ru.galrivex.microtesk.model.metadata.MetaOperation;

public final class sysl extends MetaOperation {

    private static sysl instance = null;
    public static sysl get() {
        if (null == instance)
            instance = new sysl();
        return instance;
    }

    private sysl() {
        super("sysl", "sysl", false, false, false, true, false, false, 0);
        // Unlike sys, rt is listed first and is marked OUT instead of IN.
        addArgument(new MetaArgument("rt", REG.get(), ArgumentMode.OUT));
        addArgument(new MetaArgument("sys_ins", SYS_INST.get(), ArgumentMode.NA));
        addShortcut("#root", instruction_sysl.get());
    }

    private static final class instruction_sysl extends MetaOperation {

        private static instruction_sysl instance = null;
        public static instruction_sysl get() {
            if (null == instance)
                instance = new instruction_sysl();
            return instance;
        }

        private instruction_sysl() {
            // Only the second name ("instruction") and the first flag (true) differ from the outer
            // constructor's call.
            super("sysl", "instruction", true, false, false, true, false, false, 0);
            addArgument(new MetaArgument("rt", REG.get(), ArgumentMode.OUT));
            addArgument(new MetaArgument("sys_ins", SYS_INST.get(), ArgumentMode.NA));
        }
    }
}
