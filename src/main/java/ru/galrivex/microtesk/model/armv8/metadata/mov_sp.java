/*
 * Registers metadata for mov_sp as one lazily built MetaOperation with every flag false. It has an
 * output rd and an input rn, both typed REG. A nested private operation named "instruction"
 * repeats these two arguments with its first flag set, and it serves as the "#root" shortcut
 * target.
 */
package ru.galrivex.microtesk.model.armv8.metadata;

import ru.galrivex.microtesk.model.ArgumentMode;
import ru.galrivex.microtesk.model.metadata.MetaArgument;
import ru.galrivex.microtesk.model.metadata.MetaOperation;

public final class mov_sp extends MetaOperation {

    private static mov_sp instance = null;
    public static mov_sp get() {
        // Returns the singleton, constructing it only the first time.
        if (null == instance)
            instance = new mov_sp();
        return instance;
    }

    private mov_sp() {
        super("mov_sp", "mov_sp", false, false, false, false, false, false, 0);
        addArgument(new MetaArgument("rd", REG.get(), ArgumentMode.OUT));
        // The input is named rn. Apart from that name, the declaration matches mov_reg, which uses
        // rm.
        addArgument(new MetaArgument("rn", REG.get(), ArgumentMode.IN));
        // The shortcut is registered once both arguments are in place.
        addShortcut("#root", instruction_mov_sp.get());
    }

    private static final class instruction_mov_sp extends MetaOperation {

        private static instruction_mov_sp instance = null;
        public static instruction_mov_sp get() {
            if (null == instance)
                instance = new instruction_mov_sp();
            return instance;
        }

        private instruction_mov_sp() {
            // Apart from the first flag and the second name, this matches the outer constructor
            // exactly.
            super("mov_sp", "instruction", true, false, false, false, false, false, 0);
            addArgument(new MetaArgument("rd", REG.get(), ArgumentMode.OUT));
            addArgument(new MetaArgument("rn", REG.get(), ArgumentMode.IN));
        }
    }
}
