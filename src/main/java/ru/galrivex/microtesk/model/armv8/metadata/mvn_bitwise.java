/*
 * Describes the mvn_bitwise operation as a lazily created metadata singleton with output register
 * rd and input register rm of the REG type, plus two plain values, shift and imm6. The constructor
 * fetches the nested instruction_mvn_bitwise singleton and passes it to addShortcut under "#root",
 * so the first get() call builds both. The nested class passes "instruction" and true where the
 * outer passes its own name and false, and repeats the four arguments.
 */
package ru.galrivex.microtesk.model.armv8.metadata;

import ru.galrivex.microtesk.model.ArgumentMode;
import ru.galrivex.microtesk.model.data.Type;
import ru.galrivex.microtesk.model.metadata.MetaArgument;
import ru.galrivex.microtesk.model.metadata.MetaOperation;

public final class mvn_bitwise extends MetaOperation {

    private static mvn_bitwise instance = null;

    public static mvn_bitwise get() {
        if (null == instance) instance = new mvn_bitwise();
        return instance;
    }

    private mvn_bitwise() {
        super("mvn_bitwise",
               "mvn_bitwise",
               false,

               false,
               false,
               false,
               false,
               false,
               0);

        addArgument(new MetaArgument("rd", REG.get(), ArgumentMode.OUT));
        addArgument(new MetaArgument("rm", REG.get(), ArgumentMode.IN));
        // shift and imm6 use the two-argument MetaArgument constructor, so unlike the register
        // arguments they get no ArgumentMode. Their types come from Type.CARD(2) and Type.CARD(6).
        addArgument(new MetaArgument("shift", Type.CARD(2)));
        addArgument(new MetaArgument("imm6", Type.CARD(6)));

        /* Shortcuts */
        addShortcut("#root", instruction_mvn_bitwise.get());
    }

    private static final class instruction_mvn_bitwise extends MetaOperation {

        private static instruction_mvn_bitwise instance = null;

        public static instruction_mvn_bitwise get() {
            if (null == instance) instance = new instruction_mvn_bitwise();
            return instance;
        }

        private instruction_mvn_bitwise() {
            super("mvn_bitwise",
                   "instruction",
                   true,

                   false,
                   false,
                   false,
                   false,
                   false,
                   0);

            addArgument(new MetaArgument("rd", REG.get(), ArgumentMode.OUT));
            addArgument(new MetaArgument("rm", REG.get(), ArgumentMode.IN));
            addArgument(new MetaArgument("shift", Type.CARD(2)));
            addArgument(new MetaArgument("imm6", Type.CARD(6)));
        }
    }
}
