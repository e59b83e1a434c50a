/*
 * Describes the msub_32 operation as a lazily created metadata singleton shaped like msub, except
 * that rd, rn, rm and ra all use the REG_32 type. rd is the output and the other three are inputs.
 * The constructor fetches the nested instruction_msub_32 singleton and passes it to addShortcut
 * under "#root". That nested class passes "instruction" and true in place of the outer name and
 * false, and declares the same four arguments.
 */
package ru.galrivex.microtesk.model.armv8.metadata;

import ru.galrivex.microtesk.model.ArgumentMode;
import ru.galrivex.microtesk.model.metadata.MetaArgument;
import ru.galrivex.microtesk.model.metadata.MetaOperation;

public final class msub_32 extends MetaOperation {

    private static msub_32 instance = null;

    public static msub_32 get() {
        if (null == instance) instance = new msub_32();
        return instance;
    }

    private msub_32() {
        super("msub_32",
               "msub_32",
               false,

               false,
               false,
               false,
               false,
               false,
               0);

        // Arguments go in the order rd, rn, rm, ra. The nested class keeps its own copy of this
        // list, so edits here must be repeated there to keep the two matching.
        addArgument(new MetaArgument("rd", REG_32.get(), ArgumentMode.OUT));
        addArgument(new MetaArgument("rn", REG_32.get(), ArgumentMode.IN));
        addArgument(new MetaArgument("rm", REG_32.get(), ArgumentMode.IN));
        addArgument(new MetaArgument("ra", REG_32.get(), ArgumentMode.IN));

        /* Shortcuts */
        addShortcut("#root", instruction_msub_32.get());
    }

    private static final class instruction_msub_32 extends MetaOperation {

        private static instruction_msub_32 instance = null;

        public static instruction_msub_32 get() {
            if (null == instance) instance = new instruction_msub_32();
            return instance;
        }

        private instruction_msub_32() {
            super("msub_32",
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
            addArgument(new MetaArgument("ra", REG_32.get(), ArgumentMode.IN));
        }
    }
}
