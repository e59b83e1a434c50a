/*
 * Describes jr as a lazily created MetaOperation with a single rs argument read through the shared
 * R mode. Its private nested twin, instruction_jr, holds the same argument under the type name
 * "instruction". The twin is built on demand and stored as the outer object's "#root" shortcut.
 */
package ru.galrivex.microtesk.model.plasma.metadata;

import ru.galrivex.microtesk.model.api.ArgumentMode;
import ru.galrivex.microtesk.model.api.metadata.MetaArgument;
import ru.galrivex.microtesk.model.api.metadata.MetaOperation;

public final class jr extends MetaOperation {
    private static jr instance = null;
    
    public static jr get() {
        if (null == instance) {
            instance = new jr();
    	}
        return instance;
    }
    
    private jr() {
        // Flag settings match jalr: all false here, and the first three true in the nested twin.
        super("jr", "jr", 
              false,
              false,
              false,
              false,
              false,
              false, 0);
        addArgument(new MetaArgument("rs", R.get(), ArgumentMode.IN));
        addShortcut("#root", instruction_jr.get());
    }
    
    
    private static final class instruction_jr extends MetaOperation {
        private static instruction_jr instance = null;
        
        public static instruction_jr get() {
            if (null == instance) {
                instance = new instruction_jr();
        	}
            return instance;
        }
        
        private instruction_jr() {
            super("jr", "instruction", 
                  true,
                  true,
                  true,
                  false,
                  false,
                  false, 0);
            // R.get() hands back the same R singleton used by the outer rs argument.
            addArgument(new MetaArgument("rs", R.get(), ArgumentMode.IN));
        }
    }
}
