/*
 * Registers metadata for bics_bitwise as one lazily built MetaOperation. It has rd as a REG
 * output, rn and rm as REG inputs, and two CARD fields, shift and imm6, without modes. Its flags
 * and argument list are identical to bic_bitwise; only the names differ. A nested private
 * operation named "instruction" repeats the arguments and is registered as the "#root" shortcut.
 */
package ru.galrivex.microtesk.model.armv8.metadata;

import ru.galrivex.microtesk.model.ArgumentMode;
import ru.galrivex.microtesk.model.data.Type;
import ru.galrivex.microtesk.model.metadata.MetaArgument;
import ru.galrivex.microtesk.model.metadata.MetaOperation;

public final class bics_bitwise extends MetaOperation {

    private static bics_bitwise instance = null;
    /**
     * Creates the instance on first use and returns that same instance on every later call.
     */
    public static bics_bitwise get() {
        if (null == instance)
            instance = new bics_bitwise();
        return instance;
    }

    private bics_bitwise() {
        super("bics_bitwise", "bics_bitwise", false, false, false, false, false, false, 0);
        addArgument(new MetaArgument("rd", REG.get(), ArgumentMode.OUT));
        addArgument(new MetaArgument("rn", REG.get(), ArgumentMode.IN));
        addArgument(new MetaArgument("rm", REG.get(), ArgumentMode.IN));
        // shift is 2 bits (four patterns) and imm6 is 6 bits (64 patterns).
        addArgument(new MetaArgument("shift", Type.CARD(2)));
        addArgument(new MetaArgument("imm6", Type.CARD(6)));
        // The shortcut is attached after the argument list and refers to the single nested
        // instance.
        addShortcut("#root", instruction_bics_bitwise.get());
    }

    private static final class instruction_bics_bitwise extends MetaOperation {

        private static instruction_bics_bitwise instance = null;
        public static instruction_bics_bitwise get() {
            if (null == instance)
                instance = new instruction_bics_bitwise();
            return instance;
        }

        private instruction_bics_bitwise() {
            // The first flag is true in this nested operation. Its five arguments follow the outer
            // order exactly.
            super("bics_bitwise", "instruction", true, false, false, false, false, false, 0);
            addArgument(new MetaArgument("rd", REG.get(), ArgumentMode.OUT));
            addArgument(new MetaArgument("rn", REG.get(), ArgumentMode.IN));
            addArgument(new MetaArgument("rm", REG.get(), ArgumentMode.IN));
            addArgument(new MetaArgument("shift", Type.CARD(2)));
            addArgument(new MetaArgument("imm6", Type.CARD(6)));
        }
    }
}
