/*
 * Defines the svc metadata as two lazily created singletons, each holding a single imm16 argument.
 * The outer object registers the inner "instruction" object under "#root", and the inner object is
 * built during the outer constructor.
 */
package ru.galrivex.microtesk.model.armv8.metadata;

import ru.galrivex.microtesk.model.armv8.TypeDefs;
import ru.galrivex.microtesk.model.metadata.MetaArgument;
import ru.galrivex.microtesk.model.metadata.MetaOperation;

public final class svc extends MetaOperation {

    private static svc instance = null;
    /**
     * The first call builds and caches the object, and later calls return that cached object.
     */
    public static svc get() {
        if (null == instance)
            instance = new svc(); 
        return instance;
    }

    private svc() {
        super("svc", "svc", false, false, false, true, false, 
              false, 0);
        // The type of imm16 comes from the constant TypeDefs.HWORD rather than from a Type.CARD
        // width.
        addArgument(new MetaArgument("imm16", TypeDefs.HWORD));
        addShortcut("#root", instruction_svc.get());
    }

    private static final class instruction_svc extends MetaOperation {

        private static instruction_svc instance = null;
        public static instruction_svc get() {
            if (null == instance)
                instance = new instruction_svc(); 
            return instance;
        }

        private instruction_svc() {
            // This differs from the outer call only in the first flag (true) and the "instruction"
            // name, and both calls set the fourth flag to true.
            super("svc", "instruction", true, false, false, true, false, 
                  false, 0);
            addArgument(new MetaArgument("imm16", TypeDefs.HWORD));
        }

    }

}
