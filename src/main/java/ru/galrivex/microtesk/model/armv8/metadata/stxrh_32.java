/*
 * Builds the metadata for stxrh_32 as two lazily created singletons. The public outer object
 * declares rs, rt and rn and registers an inner object named "instruction" under the key "#root".
 * The inner object carries the same three arguments. Because the outer constructor calls the inner
 * get(), the inner object already exists by the time the outer one is complete.
 */
package ru.galrivex.microtesk.model.armv8.metadata;

import ru.galrivex.microtesk.model.ArgumentMode;
import ru.galrivex.microtesk.model.metadata.MetaArgument;
import ru.galrivex.microtesk.model.metadata.MetaOperation;

public final class stxrh_32 extends MetaOperation {

    private static stxrh_32 instance = null;
    /**
     * The first call constructs and caches the object, and every later call returns that same
     * object.
     */
    public static stxrh_32 get() {
        if (null == instance)
            instance = new stxrh_32(); 
        return instance;
    }

    private stxrh_32() {
        super("stxrh_32", "stxrh_32", false, false, false, true, true, 
              true, 64);
        addArgument(new MetaArgument("rs", REG_32.get(), ArgumentMode.OUT));
        addArgument(new MetaArgument("rt", REG_32.get(), ArgumentMode.NA));
        addArgument(new MetaArgument("rn", REG.get(), ArgumentMode.IN));
        // The inner object is linked after the three arguments are added, and its own list repeats
        // rs (OUT), rt (NA) and rn (IN) in the same order.
        addShortcut("#root", instruction_stxrh_32.get());
    }

    private static final class instruction_stxrh_32 extends MetaOperation {

        private static instruction_stxrh_32 instance = null;
        public static instruction_stxrh_32 get() {
            if (null == instance)
                instance = new instruction_stxrh_32(); 
            return instance;
        }

        private instruction_stxrh_32() {
            // These values match the outer constructor's, including the trailing 64, except for
            // the first flag, which is true here and false in the outer call.
            super("stxrh_32", "instruction", true, false, false, true, true, 
                  true, 64);
            addArgument(new MetaArgument("rs", REG_32.get(), ArgumentMode.OUT));
            addArgument(new MetaArgument("rt", REG_32.get(), ArgumentMode.NA));
            addArgument(new MetaArgument("rn", REG.get(), ArgumentMode.IN));
        }

    }

}
