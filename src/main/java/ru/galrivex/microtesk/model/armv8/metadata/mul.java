/*
 * Describes the mul operation as a lazily created metadata singleton with one output register, rd,
 * and two input registers, rn and rm, all of the REG type. The constructor fetches the nested
 * instruction_mul singleton and passes it to addShortcut under "#root", so the first get() builds
 * both. The nested class passes "instruction" and true where the outer passes "mul" and false, and
 * declares the same three arguments.
 */
package ru.galrivex.microtesk.model.armv8.metadata;

import ru.galrivex.microtesk.model.ArgumentMode;
import ru.galrivex.microtesk.model.metadata.MetaArgument;
import ru.galrivex.microtesk.model.metadata.MetaOperation;

public final class mul extends MetaOperation {

    private static mul instance = null;

    public static mul get() {
        if (null == instance) instance = new mul();
        return instance;
    }

    private mul() {
        super("mul",
               "mul",
               false,

               false,
               false,
               false,
               false,
               false,
               0);

        // The order is rd, rn, rm. The nested class repeats this list separately, so a change here
        // does not reach it.
        addArgument(new MetaArgument("rd", REG.get(), ArgumentMode.OUT));
        addArgument(new MetaArgument("rn", REG.get(), ArgumentMode.IN));
        addArgument(new MetaArgument("rm", REG.get(), ArgumentMode.IN));

        /* Shortcuts */
        addShortcut("#root", instruction_mul.get());
    }

    private static final class instruction_mul extends MetaOperation {

        private static instruction_mul instance = null;

        public static instruction_mul get() {
            if (null == instance) instance = new instruction_mul();
            return instance;
        }

        private instruction_mul() {
            super("mul",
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
        }
    }
}
