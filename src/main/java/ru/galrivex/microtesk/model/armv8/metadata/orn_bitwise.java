/*
 * Describes the orn_bitwise operation as a lazily created metadata singleton with output register
 * rd and input registers rn and rm of the REG type, plus the values shift and imm6. The
 * constructor fetches the nested instruction_orn_bitwise singleton and passes it to addShortcut
 * under "#root", so the first get() builds both. The nested class passes "instruction" and true
 * where the outer passes its own name and false, and repeats all five arguments in the same order.
 */
package ru.galrivex.microtesk.model.armv8.metadata;

import ru.galrivex.microtesk.model.ArgumentMode;
import ru.galrivex.microtesk.model.data.Type;
import ru.galrivex.microtesk.model.metadata.MetaArgument;
import ru.galrivex.microtesk.model.metadata.MetaOperation;

public final class orn_bitwise extends MetaOperation {

    private static orn_bitwise instance = null;

    public static orn_bitwise get() {
        if (null == instance) instance = new orn_bitwise();
        return instance;
    }

    private orn_bitwise() {
        super("orn_bitwise",
               "orn_bitwise",
               false,

               false,
               false,
               false,
               false,
               false,
               0);

        addArgument(new MetaArgument("rd", REG.get(), ArgumentMode.OUT));
        addArgument(new MetaArgument("rn", REG.get(), ArgumentMode.IN));
        addArgument(new MetaArgument("rm", REG.get(), ArgumentMode.IN));
        // shift and imm6 use the two-argument MetaArgument constructor, so they get no
        // ArgumentMode. Their types come from Type.CARD(2) and Type.CARD(6). The nested class
        // keeps its own copy of this list.
        addArgument(new MetaArgument("shift", Type.CARD(2)));
        addArgument(new MetaArgument("imm6", Type.CARD(6)));

        /* Shortcuts */
        addShortcut("#root", instruction_orn_bitwise.get());
    }

    private static final class instruction_orn_bitwise extends MetaOperation {

        private static instruction_orn_bitwise instance = null;

        public static instruction_orn_bitwise get() {
            if (null == instance) instance = new instruction_orn_bitwise();
            return instance;
        }

        private instruction_orn_bitwise() {
            super("orn_bitwise",
                   "instruction",
                   true,

                   false,
                   false,
                   false,
                   false,
                   false,
                   0);

            addArgument(new MetaArgument("rd", REG.get(), ArgumentMode.OUT));
            addArgument(new MetaArgument("rn", REG.get(), ArgumentMode.IN));
            addArgument(new MetaArgument("rm", REG.get(), ArgumentMode.IN));
            addArgument(new MetaArgument("shift", Type.CARD(2)));
            addArgument(new MetaArgument("imm6", Type.CARD(6)));
        }
    }
}
