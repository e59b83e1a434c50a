/*
 * Describes the orn_bitwise_32 operation as a lazily created metadata singleton shaped like
 * orn_bitwise, except that rd, rn and rm use the REG_32 type. rd is the output and rn and rm are
 * inputs, followed by shift of Type.CARD(2) and imm6 of Type.CARD(6). The constructor fetches the
 * nested instruction_orn_bitwise_32 singleton and passes it to addShortcut under "#root". That
 * nested class passes "instruction" and true in place of the outer name and false, and repeats the
 * five arguments in order.
 */
package ru.galrivex.microtesk.model.armv8.metadata;

import ru.galrivex.microtesk.model.ArgumentMode;
import ru.galrivex.microtesk.model.data.Type;
import ru.galrivex.microtesk.model.metadata.MetaArgument;
import ru.galrivex.microtesk.model.metadata.MetaOperation;

public final class orn_bitwise_32 extends MetaOperation {

    private static orn_bitwise_32 instance = null;

    public static orn_bitwise_32 get() {
        if (null == instance) instance = new orn_bitwise_32();
        return instance;
    }

    private orn_bitwise_32() {
        super("orn_bitwise_32",
               "orn_bitwise_32",
               false,

               false,
               false,
               false,
               false,
               false,
               0);

        addArgument(new MetaArgument("rd", REG_32.get(), ArgumentMode.OUT));
        addArgument(new MetaArgument("rn", REG_32.get(), ArgumentMode.IN));
        addArgument(new MetaArgument("rm", REG_32.get(), ArgumentMode.IN));
        // shift and imm6 keep the same widths as in orn_bitwise and get no ArgumentMode. The
        // nested class repeats this list separately, so an edit here does not reach it.
        addArgument(new MetaArgument("shift", Type.CARD(2)));
        addArgument(new MetaArgument("imm6", Type.CARD(6)));

        /* Shortcuts */
        addShortcut("#root", instruction_orn_bitwise_32.get());
    }

    private static final class instruction_orn_bitwise_32 extends MetaOperation {

        private static instruction_orn_bitwise_32 instance = null;

        public static instruction_orn_bitwise_32 get() {
            if (null == instance) instance = new instruction_orn_bitwise_32();
            return instance;
        }

        private instruction_orn_bitwise_32() {
            super("orn_bitwise_32",
                   "instruction",
                   true,

                   false,
                   false,
                   false,
                   false,
                   false,
                   0);

            addArgument(new MetaArgument("rd", REG_32.get(), ArgumentMode.OUT));
            addArgument(new MetaArgument("rn", REG_32.get(), ArgumentMode.IN));
            addArgument(new MetaArgument("rm", REG_32.get(), ArgumentMode.IN));
            addArgument(new MetaArgument("shift", Type.CARD(2)));
            addArgument(new MetaArgument("imm6", Type.CARD(6)));
        }
    }
}
