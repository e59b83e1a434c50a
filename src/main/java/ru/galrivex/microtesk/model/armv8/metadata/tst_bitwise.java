/*
 * Builds the metadata for tst_bitwise as a lazily created singleton with four arguments. rn and rm
 * are input REG values. shift is a 2-bit CARD and imm6 is a 6-bit CARD, and neither of these two
 * has an ArgumentMode. A private nested instruction_tst_bitwise singleton with the same list in
 * the same order is registered as the #root shortcut. No argument is marked OUT.
 */
package ru.galrivex.microtesk.model.armv8.metadata;

import ru.galrivex.microtesk.model.ArgumentMode;
import ru.galrivex.microtesk.model.data.Type;
import ru.galrivex.microtesk.model.metadata.MetaArgument;
import ru.galrivex.microtesk.model.metadata.MetaOperation;

public final class tst_bitwise extends MetaOperation {

    private static tst_bitwise instance = null;
    public static tst_bitwise get() {
        if (null == instance)
            instance = new tst_bitwise();
        return instance;
    }

    private tst_bitwise() {
        // All six flags are false here, while the nested class sets only the first one.
        super("tst_bitwise", "tst_bitwise", false, false, false, false, false, false, 0);
        addArgument(new MetaArgument("rn", REG.get(), ArgumentMode.IN));
        addArgument(new MetaArgument("rm", REG.get(), ArgumentMode.IN));
        // A 2-bit CARD holds 0 to 3, and imm6 below holds 0 to 63.
        addArgument(new MetaArgument("shift", Type.CARD(2)));
        addArgument(new MetaArgument("imm6", Type.CARD(6)));
        addShortcut("#root", instruction_tst_bitwise.get());
    }

    private static final class instruction_tst_bitwise extends MetaOperation {

        private static instruction_tst_bitwise instance = null;
        public static instruction_tst_bitwise get() {
            if (null == instance)
                instance = new instruction_tst_bitwise();
            return instance;
        }

        private instruction_tst_bitwise() {
            // This differs from the outer call only by the name "instruction" and the true first
            // flag.
            super("tst_bitwise", "instruction", true, false, false, false, false, false, 0);
            addArgument(new MetaArgument("rn", REG.get(), ArgumentMode.IN));
            addArgument(new MetaArgument("rm", REG.get(), ArgumentMode.IN));
            addArgument(new MetaArgument("shift", Type.CARD(2)));
            addArgument(new MetaArgument("imm6", Type.CARD(6)));
        }
    }
}
