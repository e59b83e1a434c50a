/*
 * Describes blez as a lazily created MetaOperation with rs, read through the shared R mode, and
 * offset, of type Shared.SHORT. Its private nested twin, instruction_blez, repeats both arguments
 * under the type name "instruction". The twin is stored as the outer object's "#root" shortcut
 * while the outer constructor runs.
 */
package ru.galrivex.microtesk.model.plasma.metadata;

import ru.galrivex.microtesk.model.api.ArgumentMode;
import ru.galrivex.microtesk.model.api.metadata.MetaArgument;
import ru.galrivex.microtesk.model.api.metadata.MetaOperation;
import ru.galrivex.microtesk.model.plasma.Shared;

public final class blez extends MetaOperation {
    private static blez instance = null;
    
    public static blez get() {
        if (null == instance) {
            instance = new blez();
    	}
        return instance;
    }
    
    private blez() {
        super("blez", "blez", 
              false,
              false,
              false,
              false,
              false,
              false, 0);
        addArgument(new MetaArgument("rs", R.get(), ArgumentMode.IN));
        addArgument(new MetaArgument("offset", Shared.SHORT));
        // Uses the same "#root" key that the other branch operations use for their nested twins.
        addShortcut("#root", instruction_blez.get());
    }
    
    
    private static final class instruction_blez extends MetaOperation {
        private static instruction_blez instance = null;
        
        public static instruction_blez get() {
            if (null == instance) {
                instance = new instruction_blez();
        	}
            return instance;
        }
        
        private instruction_blez() {
            // The second name argument is "instruction", as in the standalone instruction class,
            // while the first stays "blez".
            super("blez", "instruction", 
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
