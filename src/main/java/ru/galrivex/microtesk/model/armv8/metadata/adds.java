/*
 * Describes the adds operation as metadata with a lazy singleton. Its arguments are rd (output)
 * and rn (input) through REG.get(), then imm12 as Type.CARD(12) and shift as Type.CARD(2). A
 * "#root" shortcut points to the nested instruction_adds descriptor, which repeats these four
 * arguments.
 */
package ru.galrivex.microtesk.model.armv8.metadata;

import ru.galrivex.microtesk.model.ArgumentMode;
import ru.galrivex.microtesk.model.data.Type;
import ru.galrivex.microtesk.model.metadata.MetaArgument;
import ru.galrivex.microtesk.model.metadata.MetaOperation;

public final class adds extends MetaOperation {

    private static adds instance = null;
    public static adds get() {
        if (null == instance)
            instance = new adds();
        return instance;
    }

    private adds() {
        super("adds", "adds", false, false, false, false, false, false, 0);
        addArgument(new MetaArgument("rd", REG.get(), ArgumentMode.OUT));
        addArgument(new MetaArgument("rn", REG.get(), ArgumentMode.IN));
        addArgument(new MetaArgument("imm12", Type.CARD(12)));
        addArgument(new MetaArgument("shift", Type.CARD(2)));
        // Obtaining instruction_adds through get() means its singleton is created while the outer
        // constructor runs.
        addShortcut("#root", instruction_adds.get());
    }

    private static final class instruction_adds extends MetaOperation {

        private static instruction_adds instance = null;
        public static instruction_adds get() {
            if (null == instance)
                instance = new instruction_adds();
            return instance;
        }

        private instruction_adds() {
            // This passes "instruction" and a true first flag where the outer passes "adds" and
            // false. The argument list below must match the outer list in names, types and order.
            super("adds", "instruction", true, false, false, false, false, false, 0);
            addArgument(new MetaArgument("rd", REG.get(), ArgumentMode.OUT));
            addArgument(new MetaArgument("rn", REG.get(), ArgumentMode.IN));
            addArgument(new MetaArgument("imm12", Type.CARD(12)));
            addArgument(new MetaArgument("shift", Type.CARD(2)));
        }
    }
}
