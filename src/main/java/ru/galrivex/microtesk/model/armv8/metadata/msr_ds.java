/*
 * Describes the msr_ds operation as a lazily created metadata singleton with one argument, imm4,
 * typed by Type.CARD(4) and given no ArgumentMode. Its constructor fetches the nested
 * instruction_msr_ds singleton and passes it to addShortcut under "#root". The nested class passes
 * "instruction" and true where the outer class passes its own name and false, and repeats the imm4
 * argument.
 */
package ru.galrivex.microtesk.model.armv8.metadata;

import ru.galrivex.microtesk.model.data.Type;
import ru.galrivex.microtesk.model.metadata.MetaArgument;
import ru.galrivex.microtesk.model.metadata.MetaOperation;

public final class msr_ds extends MetaOperation {

    private static msr_ds instance = null;

    /**
     * The first call builds and stores the instance, which also builds the nested one; later calls
     * return the stored object.
     */
    public static msr_ds get() {
        if (null == instance) instance = new msr_ds();
        return instance;
    }

    private msr_ds() {
        super("msr_ds",
               "msr_ds",
               false,

               false,
               false,
               true,
               false,
               false,
               0);

        addArgument(new MetaArgument("imm4", Type.CARD(4)));

        /* Shortcuts */
        addShortcut("#root", instruction_msr_ds.get());
    }

    private static final class instruction_msr_ds extends MetaOperation {

        private static instruction_msr_ds instance = null;

        public static instruction_msr_ds get() {
            if (null == instance) instance = new instruction_msr_ds();
            return instance;
        }

        private instruction_msr_ds() {
            super("msr_ds",
                   "instruction",
                   true,

                   false,
                   false,
                   true,
                   false,
                   false,
                   0);

            addArgument(new MetaArgument("imm4", Type.CARD(4)));
        }
    }
}
