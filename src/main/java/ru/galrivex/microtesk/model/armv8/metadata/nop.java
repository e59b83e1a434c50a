/*
 * Describes the nop operation as a lazily created metadata singleton that declares no arguments.
 * Its constructor fetches the nested, also argument-free, instruction_nop singleton and passes it
 * to addShortcut under "#root". The nested class passes "instruction" and true in place of the
 * outer class's name and false.
 */
package ru.galrivex.microtesk.model.armv8.metadata;

import ru.galrivex.microtesk.model.metadata.MetaOperation;

public final class nop extends MetaOperation {

    private static nop instance = null;

    /**
     * The first call builds and stores the instance, which also builds the nested one; later calls
     * return the stored object.
     */
    public static nop get() {
        if (null == instance) instance = new nop();
        return instance;
    }

    private nop() {
        super("nop",
               "nop",
               false,

               false,
               false,
               false,
               false,
               false,
               0);


        /* Shortcuts */
        addShortcut("#root", instruction_nop.get());
    }

    private static final class instruction_nop extends MetaOperation {

        private static instruction_nop instance = null;

        public static instruction_nop get() {
            if (null == instance) instance = new instruction_nop();
            return instance;
        }

        private instruction_nop() {
            super("nop",
                   "instruction",
                   true,

                   false,
                   false,
                   false,
                   false,
                   false,
                   0);

        }
    }
}
