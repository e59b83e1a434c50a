/*
 * Builds the metadata for sys as a lazily created singleton. It takes sys_ins, typed SYS_INST with
 * mode NA, and then rt, an input REG. The private nested instruction_sys singleton repeats the
 * same two arguments in the same order and is linked under the shortcut name #root.
 */
package ru.galrivex.microtesk.model.armv8.metadata;

import ru.galrivex.microtesk.model.ArgumentMode;
import ru.galrivex.microtesk.model.metadata.MetaArgument;
import ru.galrivex.microtesk.model.metadata.MetaOperation;

public final class sys extends MetaOperation {

    private static sys instance = null;
    /**
     * The first call builds the instance, and later calls return that same object.
     */
    public static sys get() {
        if (null == instance)
            instance = new sys();
        return instance;
    }

    private sys() {
        super("sys", "sys", false, false, false, true, false, false, 0);
        addArgument(new MetaArgument("sys_ins", SYS_INST.get(), ArgumentMode.NA));
        addArgument(new MetaArgument("rt", REG.get(), ArgumentMode.IN));
        // Calling instruction_sys.get() here also builds the nested singleton if it does not exist
        // yet.
        addShortcut("#root", instruction_sys.get());
    }

    private static final class instruction_sys extends MetaOperation {

        private static instruction_sys instance = null;
        public static instruction_sys get() {
            if (null == instance)
                instance = new instruction_sys();
            return instance;
        }

        private instruction_sys() {
            // This call passes "instruction" as the second name and true as the first flag, where
            // the outer class passes "sys" and false. The other flags and the trailing 0 are the
            // same.
            super("sys", "instruction", true, false, false, true, false, false, 0);
            addArgument(new MetaArgument("sys_ins", SYS_INST.get(), ArgumentMode.NA));
            addArgument(new MetaArgument("rt", REG.get(), ArgumentMode.IN));
        }
    }
}
