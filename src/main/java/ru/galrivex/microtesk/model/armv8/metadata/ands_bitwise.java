/*
 * Describes ands_bitwise as a lazily created singleton MetaOperation. It takes rd as a REG output,
 * rn and rm as REG inputs, and unmoded 2-bit shift and 6-bit imm6 CARD fields. Its argument list,
 * flags and trailing 0 match and_bitwise exactly; only the names differ. A private nested
 * operation named "instruction" repeats the arguments and serves as the "#root" shortcut target.
 */
package ru.galrivex.microtesk.model.armv8.metadata;

import ru.galrivex.microtesk.model.ArgumentMode;
import ru.galrivex.microtesk.model.data.Type;
import ru.galrivex.microtesk.model.metadata.MetaArgument;
import ru.galrivex.microtesk.model.metadata.MetaOperation;

public final class ands_bitwise extends MetaOperation {

    private static ands_bitwise instance = null;
    /**
     * Returns the one instance, building it on first use.
     */
    public static ands_bitwise get() {
        if (null == instance)
            instance = new ands_bitwise();
        return instance;
    }

    private ands_bitwise() {
        super("ands_bitwise", "ands_bitwise", false, false, false, false, false, false, 0);
        addArgument(new MetaArgument("rd", REG.get(), ArgumentMode.OUT));
        addArgument(new MetaArgument("rn", REG.get(), ArgumentMode.IN));
        addArgument(new MetaArgument("rm", REG.get(), ArgumentMode.IN));
        // shift takes 2 bits (four patterns) and imm6 takes 6 bits (64 patterns). This is the same
        // layout the other bitwise operations in this package use.
        addArgument(new MetaArgument("shift", Type.CARD(2)));
        addArgument(new MetaArgument("imm6", Type.CARD(6)));
        // Registered after the arguments; the shortcut refers to the single nested instance.
        addShortcut("#root", instruction_ands_bitwise.get());
    }

    private static final class instruction_ands_bitwise extends MetaOperation {

        private static instruction_ands_bitwise instance = null;
        public static instruction_ands_bitwise get() {
            if (null == instance)
                instance = new instruction_ands_bitwise();
            return instance;
        }

        private instruction_ands_bitwise() {
            // The first flag is true here, unlike the outer call. The five arguments follow in the
            // same order as above.
            super("ands_bitwise", "instruction", true, false, false, false, false, false, 0);
            addArgument(new MetaArgument("rd", REG.get(), ArgumentMode.OUT));
            addArgument(new MetaArgument("rn", REG.get(), ArgumentMode.IN));
            addArgument(new MetaArgument("rm", REG.get(), ArgumentMode.IN));
            addArgument(new MetaArgument("shift", Type.CARD(2)));
            addArgument(new MetaArgument("imm6", Type.CARD(6)));
        }
    }
}
