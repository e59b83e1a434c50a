/*
 * Describes bltzal as a lazily created MetaOperation with rs, read through the shared R mode, and
 * offset, of type Shared.SHORT. A private nested twin, instruction_bltzal, declares the same
 * arguments under the type name "instruction". The outer constructor registers that twin as its
 * "#root" shortcut.
 */
package ru.galrivex.microtesk.model.plasma.metadata;

import ru.galrivex.microtesk.model.api.ArgumentMode;
import ru.galrivex.microtesk.model.api.metadata.MetaArgument;
import ru.galrivex.microtesk.model.api.metadata.MetaOperation;
import ru.galrivex.microtesk.model.plasma.Shared;

public final class bltzal extends MetaOperation {
    private static bltzal instance = null;
    
    public static bltzal get() {
        if (null == instance) {
            instance = new bltzal();
    	}
        return instance;
    }
    
    private bltzal() {
        // All flags are false and the final value is 0, exactly as in bltz. The nested twin sets
        // only the first three flags.
        super("bltzal", "bltzal", 
              false,
              false,
              false,
              false,
              false,
              false, 0);
        addArgument(new MetaArgument("rs", R.get(), ArgumentMode.IN));
        addArgument(new MetaArgument("offset", Shared.SHORT));
        addShortcut("#root", instruction_bltzal.get());
    }
    
    
    private static final class instruction_bltzal extends MetaOperation {
        private static instruction_bltzal instance = null;
        
        public static instruction_bltzal get() {
            if (null == instance) {
                instance = new instruction_bltzal();
        	}
            return instance;
        }
        
        private instruction_bltzal() {
            // Mirrors the outer argument list entry for entry: rs with ArgumentMode.IN, then
            // offset with Shared.SHORT.
            super("bltzal", "instruction", 
                  true,
                  true,
                  true,
                  false,
                  false,
                  false, 0);
            addArgument(new MetaArgument("rs", R.get(), ArgumentMode.IN));
            addArgument(new MetaArgument("offset", Shared.SHORT));
        }
    }
}
