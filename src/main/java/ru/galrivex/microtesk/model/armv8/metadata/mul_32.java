/*
 * Describes the mul_32 operation as a lazily created metadata singleton shaped like mul, except
 * that its registers rd, rn and rm use the REG_32 type. rd is the output and rn and rm are inputs.
 * The constructor fetches the nested instruction_mul_32 singleton and passes it to addShortcut
 * under "#root". That nested class passes "instruction" and true in place of the outer name and
 * false, and repeats the three arguments.
 */
package ru.galrivex.microtesk.model.armv8.metadata;

import ru.galrivex.microtesk.model.ArgumentMode;
import ru.galrivex.microtesk.model.metadata.MetaArgument;
import ru.galrivex.microtesk.model.metadata.MetaOperation;

public final class mul_32 extends MetaOperation {

    private static mul_32 instance = null;

    public static mul_32 get() {
        if (null == instance) instance = new mul_32();
        return instance;
    }

    private mul_32() {
        super("mul_32",
               "mul_32",
               false,

               false,
               false,
               false,
               false,
               false,
               0);

        // The order is rd, rn, rm. The nested class keeps its own copy of this list, so a change
        // here does not reach it.
        addArgument(new MetaArgument("rd", REG_32.get(), ArgumentMode.OUT));
        addArgument(new MetaArgument("rn", REG_32.get(), ArgumentMode.IN));
        addArgument(new MetaArgument("rm", REG_32.get(), ArgumentMode.IN));

        /* Shortcuts */
        addShortcut("#root", instruction_mul_32.get());
    }

    private static final class instruction_mul_32 extends MetaOperation {

        private static instruction_mul_32 instance = null;

        public static instruction_mul_32 get() {
            if (null == instance) instance = new instruction_mul_32();
            return instance;
        }

        private instruction_mul_32() {
            super("mul_32",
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
        }
    }
}
