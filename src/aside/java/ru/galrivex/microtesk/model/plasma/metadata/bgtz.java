/*
 * Describes bgtz as a lazily created MetaOperation whose arguments are rs, read through the shared
 * R mode, and offset, of type Shared.SHORT. The outer constructor fetches the private nested twin
 * instruction_bgtz, which lists the same arguments under the type name "instruction". It registers
 * that twin as its "#root" shortcut.
 */
package ru.galrivex.microtesk.model.plasma.metadata;

import ru.galrivex.microtesk.model.api.ArgumentMode;
import ru.galrivex.microtesk.model.api.metadata.MetaArgument;
import ru.galrivex.microtesk.model.api.metadata.MetaOperation;
import ru.galrivex.microtesk.model.plasma.Shared;

public final class bgtz extends MetaOperation {
    private static bgtz instance = null;
    
    public static bgtz get() {
        if (null == instance) {
            instance = new bgtz();
    	}
        return instance;
    }
    
    private bgtz() {
        // Passes false for every flag and 0 as the final value. The nested twin differs only by
        // setting the first three flags to true.
        super("bgtz", "bgtz", 
              false,
              false,
              false,
              false,
              false,
              false, 0);
        addArgument(new MetaArgument("rs", R.get(), ArgumentMode.IN));
        addArgument(new MetaArgument("offset", Shared.SHORT));
        addShortcut("#root", instruction_bgtz.get());
    }
    
    
    private static final class instruction_bgtz extends MetaOperation {
        private static instruction_bgtz instance = null;
        
        public static instruction_bgtz get() {
            if (null == instance) {
                instance = new instruction_bgtz();
        	}
            return instance;
        }
        
        private instruction_bgtz() {
            super("bgtz", "instruction", 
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
