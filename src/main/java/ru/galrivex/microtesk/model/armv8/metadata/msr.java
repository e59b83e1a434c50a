/*
 * Describes the msr operation as metadata through a lazily created singleton that passes fixed
 * name and flag values to MetaOperation. It declares sys_reg of the SYSREG type as an output and
 * rt of the REG type as an input. It also hands the nested instruction_msr singleton to
 * addShortcut under "#root", so the first get() call creates both objects.
 */
package ru.galrivex.microtesk.model.armv8.metadata;

import ru.galrivex.microtesk.model.ArgumentMode;
import ru.galrivex.microtesk.model.metadata.MetaArgument;
import ru.galrivex.microtesk.model.metadata.MetaOperation;

public final class msr extends MetaOperation {

    private static msr instance = null;

    /**
     * Builds the instance on the first call and stores it in the static field; later calls return
     * that stored object.
     */
    public static msr get() {
        if (null == instance) instance = new msr();
        return instance;
    }

    private msr() {
        super("msr",
               "msr",
               false,

               false,
               false,
               true,
               false,
               false,
               0);

        addArgument(new MetaArgument("sys_reg", SYSREG.get(), ArgumentMode.OUT));
        addArgument(new MetaArgument("rt", REG.get(), ArgumentMode.IN));

        /* Shortcuts */
        addShortcut("#root", instruction_msr.get());
    }

    private static final class instruction_msr extends MetaOperation {

        private static instruction_msr instance = null;

        public static instruction_msr get() {
            if (null == instance) instance = new instruction_msr();
            return instance;
        }

        private instruction_msr() {
            super("msr",
                   "instruction",
                   true,

                   false,
                   false,
                   true,
                   false,
                   false,
                   0);

            // Same names, types, modes and order as the outer list, but written separately, so an
            // edit to one list does not reach the other.
            addArgument(new MetaArgument("sys_reg", SYSREG.get(), ArgumentMode.OUT));
            addArgument(new MetaArgument("rt", REG.get(), ArgumentMode.IN));
        }
    }
}
