/*
 * Describes the msub operation as metadata through a lazily created singleton with one output
 * register, rd, and three input registers, rn, rm and ra, all of the REG type. The constructor
 * fetches the nested instruction_msub singleton and passes it to addShortcut under "#root", so the
 * first get() call creates both objects. The nested class passes "instruction" and true where the
 * outer class passes "msub" and false, and declares the same four arguments.
 */
package ru.galrivex.microtesk.model.armv8.metadata;

import ru.galrivex.microtesk.model.ArgumentMode;
import ru.galrivex.microtesk.model.metadata.MetaArgument;
import ru.galrivex.microtesk.model.metadata.MetaOperation;

public final class msub extends MetaOperation {

    private static msub instance = null;

    public static msub get() {
        if (null == instance) instance = new msub();
        return instance;
    }

    private msub() {
        super("msub",
               "msub",
               false,

               false,
               false,
               false,
               false,
               false,
               0);

        // Arguments go in the order rd, rn, rm, ra. The nested class repeats this list separately,
        // so a change here is not carried over to it.
        addArgument(new MetaArgument("rd", REG.get(), ArgumentMode.OUT));
        addArgument(new MetaArgument("rn", REG.get(), ArgumentMode.IN));
        addArgument(new MetaArgument("rm", REG.get(), ArgumentMode.IN));
        addArgument(new MetaArgument("ra", REG.get(), ArgumentMode.IN));

        /* Shortcuts */
        addShortcut("#root", instruction_msub.get());
    }

    private static final class instruction_msub extends MetaOperation {

        private static instruction_msub instance = null;

        public static instruction_msub get() {
            if (null == instance) instance = new instruction_msub();
            return instance;
        }

        private instruction_msub() {
            super("msub",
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
            addArgument(new MetaArgument("ra", REG.get(), ArgumentMode.IN));
        }
    }
}
