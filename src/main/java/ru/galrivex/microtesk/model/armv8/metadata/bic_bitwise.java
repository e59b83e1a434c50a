/*
 * Captures the bic_bitwise metadata as a lazily created singleton MetaOperation. It has rd as a
 * REG output, rn and rm as REG inputs, and the unmoded CARD fields shift (2 bits) and imm6 (6
 * bits). All six flags are false, and the trailing value is 0. "#root" is bound to a private
 * nested operation named "instruction" that carries the same five arguments in the same order.
 */
package ru.galrivex.microtesk.model.armv8.metadata;

import ru.galrivex.microtesk.model.ArgumentMode;
import ru.galrivex.microtesk.model.data.Type;
import ru.galrivex.microtesk.model.metadata.MetaArgument;
import ru.galrivex.microtesk.model.metadata.MetaOperation;

public final class bic_bitwise extends MetaOperation {

    private static bic_bitwise instance = null;
    /**
     * Returns the single instance, building it the first time through.
     */
    public static bic_bitwise get() {
        if (null == instance)
            instance = new bic_bitwise();
        return instance;
    }

    private bic_bitwise() {
        super("bic_bitwise", "bic_bitwise", false, false, false, false, false, false, 0);
        addArgument(new MetaArgument("rd", REG.get(), ArgumentMode.OUT));
        addArgument(new MetaArgument("rn", REG.get(), ArgumentMode.IN));
        addArgument(new MetaArgument("rm", REG.get(), ArgumentMode.IN));
        // shift has four bit patterns and imm6 has 64, matching the widths used by the and-family
        // files.
        addArgument(new MetaArgument("shift", Type.CARD(2)));
        addArgument(new MetaArgument("imm6", Type.CARD(6)));
        // Added after all arguments; the target is the one nested instance returned by its get().
        addShortcut("#root", instruction_bic_bitwise.get());
    }

    private static final class instruction_bic_bitwise extends MetaOperation {

        private static instruction_bic_bitwise instance = null;
        public static instruction_bic_bitwise get() {
            if (null == instance)
                instance = new instruction_bic_bitwise();
            return instance;
        }

        private instruction_bic_bitwise() {
            // Sets the first flag and renames the kind to "instruction"; the argument list mirrors
            // the outer one.
            super("bic_bitwise", "instruction", true, false, false, false, false, false, 0);
            addArgument(new MetaArgument("rd", REG.get(), ArgumentMode.OUT));
            addArgument(new MetaArgument("rn", REG.get(), ArgumentMode.IN));
            addArgument(new MetaArgument("rm", REG.get(), ArgumentMode.IN));
            addArgument(new MetaArgument("shift", Type.CARD(2)));
            addArgument(new MetaArgument("imm6", Type.CARD(6)));
        }
    }
}
