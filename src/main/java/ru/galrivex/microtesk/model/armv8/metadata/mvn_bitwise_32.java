/*
 * Describes the mvn_bitwise_32 operation as a lazily created metadata singleton shaped like
 * mvn_bitwise, except that rd and rm use the REG_32 type. rd is the output and rm the input,
 * followed by shift of Type.CARD(2) and imm6 of Type.CARD(6). The constructor fetches the nested
 * instruction_mvn_bitwise_32 singleton and passes it to addShortcut under "#root". That nested
 * class passes "instruction" and true in place of the outer name and false, and repeats the four
 * arguments.
 */
package ru.galrivex.microtesk.model.armv8.metadata;

import ru.galrivex.microtesk.model.ArgumentMode;
import ru.galrivex.microtesk.model.data.Type;
import ru.galrivex.microtesk.model.metadata.MetaArgument;
import ru.galrivex.microtesk.model.metadata.MetaOperation;

public final class mvn_bitwise_32 extends MetaOperation {

    private static mvn_bitwise_32 instance = null;

    public static mvn_bitwise_32 get() {
        if (null == instance) instance = new mvn_bitwise_32();
        return instance;
    }

    private mvn_bitwise_32() {
        super("mvn_bitwise_32",
               "mvn_bitwise_32",
               false,

               false,
               false,
               false,
               false,
               false,
               0);

        addArgument(new MetaArgument("rd", REG_32.get(), ArgumentMode.OUT));
        addArgument(new MetaArgument("rm", REG_32.get(), ArgumentMode.IN));
        // The widths of shift and imm6 stay the same as in the REG-based variant; only the
        // register type changes. No ArgumentMode is passed for either.
        addArgument(new MetaArgument("shift", Type.CARD(2)));
        addArgument(new MetaArgument("imm6", Type.CARD(6)));

        /* Shortcuts */
        addShortcut("#root", instruction_mvn_bitwise_32.get());
    }

    private static final class instruction_mvn_bitwise_32 extends MetaOperation {

        private static instruction_mvn_bitwise_32 instance = null;

        public static instruction_mvn_bitwise_32 get() {
            if (null == instance) instance = new instruction_mvn_bitwise_32();
            return instance;
        }

        private instruction_mvn_bitwise_32() {
            super("mvn_bitwise_32",
                   "instruction",
                   true,

                   false,
                   false,
                   false,
                   false,
                   false,
                   0);

            addArgument(new MetaArgument("rd", REG_32.get(), ArgumentMode.OUT));
            addArgument(new MetaArgument("rm", REG_32.get(), ArgumentMode.IN));
            addArgument(new MetaArgument("shift", Type.CARD(2)));
            addArgument(new MetaArgument("imm6", Type.CARD(6)));
        }
    }
}
