/*
 * Builds the metadata for tlbi_reg as a lazily created singleton. It takes sys_ins, typed
 * SYS_TLBI_INST_REG with mode NA, and then rt, an input REG. The private nested
 * instruction_tlbi_reg singleton carries the same two arguments in the same order and is linked
 * under #root, so changes to one list must be copied to the other.
 */
package ru.galrivex.microtesk.model.armv8.metadata;

import ru.galrivex.microtesk.model.ArgumentMode;
import ru.galrivex.microtesk.model.metadata.MetaArgument;
import ru.galrivex.microtesk.model.metadata.MetaOperation;

public final class tlbi_reg extends MetaOperation {

    private static tlbi_reg instance = null;
    public static tlbi_reg get() {
        if (null == instance)
            instance = new tlbi_reg();
        return instance;
    }

    private tlbi_reg() {
        super("tlbi_reg", "tlbi_reg", false, false, false, true, false, false, 0);
        // The type is SYS_TLBI_INST_REG rather than the SYS_TLBI_INST of tlbi, and an rt register
        // follows it.
        addArgument(new MetaArgument("sys_ins", SYS_TLBI_INST_REG.get(), ArgumentMode.NA));
        addArgument(new MetaArgument("rt", REG.get(), ArgumentMode.IN));
        addShortcut("#root", instruction_tlbi_reg.get());
    }

    private static final class instruction_tlbi_reg extends MetaOperation {

        private static instruction_tlbi_reg instance = null;
        public static instruction_tlbi_reg get() {
            if (null == instance)
                instance = new instruction_tlbi_reg();
            return instance;
        }

        private instruction_tlbi_reg() {
            // The first flag is true and the second name is "instruction". Everything else matches
            // the outer call.
            super("tlbi_reg", "instruction", true, false, false, true, false, false, 0);
            addArgument(new MetaArgument("sys_ins", SYS_TLBI_INST_REG.get(), ArgumentMode.NA));
            addArgument(new MetaArgument("rt", REG.get(), ArgumentMode.IN));
        }
    }
}
