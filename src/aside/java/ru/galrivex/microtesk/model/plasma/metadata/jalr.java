/*
 * Describes jalr as a lazily created MetaOperation with one argument, rs, read through the shared
 * R mode. The private nested twin instruction_jalr repeats that argument under the type name
 * "instruction". The outer constructor fetches the twin through get() and registers it as its
 * "#root" shortcut.
 */
package ru.galrivex.microtesk.model.plasma.metadata;

import ru.galrivex.microtesk.model.api.ArgumentMode;
import ru.galrivex.microtesk.model.api.metadata.MetaArgument;
import ru.galrivex.microtesk.model.api.metadata.MetaOperation;

public final class jalr extends MetaOperation {
    private static jalr instance = null;
    
    public static jalr get() {
        if (null == instance) {
            instance = new jalr();
    	}
        return instance;
    }
    
    private jalr() {
        // All flags are false and the final value is 0, as for jr. The nested twin sets the first
        // three flags to true.
        super("jalr", "jalr", 
              false,
              false,
              false,
              false,
              false,
              false, 0);
        addArgument(new MetaArgument("rs", R.get(), ArgumentMode.IN));
        addShortcut("#root", instruction_jalr.get());
    }
    
    
    private static final class instruction_jalr extends MetaOperation {
        private static instruction_jalr instance = null;
        
        public static instruction_jalr get() {
            if (null == instance) {
                instance = new instruction_jalr();
        	}
            return instance;
        }
        
        private instruction_jalr() {
            super("jalr", "instruction", 
                  true,
                  true,
                  true,
                  false,
                  false,
                  false, 0);
            // Keeps the rs argument's name, R type and ArgumentMode.IN identical to the outer
            // constructor.
            addArgument(new MetaArgument("rs", R.get(), ArgumentMode.IN));
        }
    }
}
