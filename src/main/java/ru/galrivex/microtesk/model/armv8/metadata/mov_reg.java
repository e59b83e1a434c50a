/*
 * Describes mov_reg as a single lazily created MetaOperation with all flags false. It takes rd as
 * a REG output and rm as a REG input. Its "#root" shortcut points at a nested operation named
 * "instruction" that lists the same two arguments and sets its first flag.
 */
package ru.galrivex.microtesk.model.armv8.metadata;

import ru.galrivex.microtesk.model.ArgumentMode;
import ru.galrivex.microtesk.model.metadata.MetaArgument;
import ru.galrivex.microtesk.model.metadata.MetaOperation;

public final class mov_reg extends MetaOperation {

    private static mov_reg instance = null;
    public static mov_reg get() {
        // Creates the instance on the first request and hands out the same object afterwards.
        if (null == instance)
            instance = new mov_reg();
        return instance;
    }

    private mov_reg() {
        super("mov_reg", "mov_reg", false, false, false, false, false, false, 0);
        addArgument(new MetaArgument("rd", REG.get(), ArgumentMode.OUT));
        // The source register is named rm here, whereas mov_sp names its source rn; a maintainer
        // matching arguments by name needs to keep these apart.
        addArgument(new MetaArgument("rm", REG.get(), ArgumentMode.IN));
        // Adding the shortcut through the nested get() builds that nested instance now.
        addShortcut("#root", instruction_mov_reg.get());
    }

    private static final class instruction_mov_reg extends MetaOperation {

        private static instruction_mov_reg instance = null;
        public static instruction_mov_reg get() {
            if (null == instance)
                instance = new instruction_mov_reg();
            return instance;
        }

        private instruction_mov_reg() {
            // The nested copy differs only in the name "instruction" and its true first flag.
            super("mov_reg", "instruction", true, false, false, false, false, false, 0);
            addArgument(new MetaArgument("rd", REG.get(), ArgumentMode.OUT));
            addArgument(new MetaArgument("rm", REG.get(), ArgumentMode.IN));
        }
    }
}
