/*
 * Records the metadata of the at operation as one lazily created MetaOperation. Its fourth
 * constructor flag is true and the other five are false. It has two arguments: sys_ins of type
 * SYS_AT_INST with mode NA, and rt as a REG input. A nested "instruction" operation with the same
 * arguments serves as its "#root" shortcut.
 */
package ru.galrivex.microtesk.model.armv8.metadata;

import ru.galrivex.microtesk.model.ArgumentMode;
import ru.galrivex.microtesk.model.metadata.MetaArgument;
import ru.galrivex.microtesk.model.metadata.MetaOperation;

public final class at extends MetaOperation {

    private static at instance = null;
    public static at get() {
        // Builds the instance on the first call and returns the same object thereafter.
        if (null == instance)
            instance = new at();
        return instance;
    }

    private at() {
        super("at", "at", false, false, false, true, false, false, 0);
        // sys_ins is the only argument in these files given ArgumentMode.NA; rt below is an
        // ordinary input.
        addArgument(new MetaArgument("sys_ins", SYS_AT_INST.get(), ArgumentMode.NA));
        addArgument(new MetaArgument("rt", REG.get(), ArgumentMode.IN));
        addShortcut("#root", instruction_at.get());
    }

    private static final class instruction_at extends MetaOperation {

        private static instruction_at instance = null;
        public static instruction_at get() {
            if (null == instance)
                instance = new instruction_at();
            return instance;
        }

        private instruction_at() {
            // The fourth flag stays true in the nested copy, and the first flag is also set.
            super("at", "instruction", true, false, false, true, false, false, 0);
            addArgument(new MetaArgument("sys_ins", SYS_AT_INST.get(), ArgumentMode.NA));
            addArgument(new MetaArgument("rt", REG.get(), ArgumentMode.IN));
        }
    }
}
