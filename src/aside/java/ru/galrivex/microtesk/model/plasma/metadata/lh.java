/*
 * Describes lh as a lazily created MetaOperation whose arguments are rt (written), offset of type
 * Shared.SHORT and base (read). The private nested twin instruction_lh repeats them under the type
 * name "instruction". It is stored as the "#root" shortcut during outer construction.
 */
package ru.galrivex.microtesk.model.plasma.metadata;

import ru.galrivex.microtesk.model.api.ArgumentMode;
import ru.galrivex.microtesk.model.api.metadata.MetaArgument;
import ru.galrivex.microtesk.model.api.metadata.MetaOperation;
import ru.galrivex.microtesk.model.plasma.Shared;

public final class lh extends MetaOperation {
    private static lh instance = null;
    
    public static lh get() {
        if (null == instance) {
            instance = new lh();
    	}
        return instance;
    }
    
    private lh() {
        // Uses the same flag pattern and final value 32 as lb and lbu. The nested twin differs
        // only by setting the first three flags.
        super("lh", "lh", 
              false,
              false,
              false,
              true,
              true,
              false, 32);
        addArgument(new MetaArgument("rt", R.get(), ArgumentMode.OUT));
        addArgument(new MetaArgument("offset", Shared.SHORT));
        // base is passed ArgumentMode.IN while rt is OUT, though both share the R mode.
        addArgument(new MetaArgument("base", R.get(), ArgumentMode.IN));
        addShortcut("#root", instruction_lh.get());
    }
    
    
    private static final class instruction_lh extends MetaOperation {
        private static instruction_lh instance = null;
        
        public static instruction_lh get() {
            if (null == instance) {
                instance = new instruction_lh();
        	}
            return instance;
        }
        
        private instruction_lh() {
            // The first name stays "lh" and the second is "instruction", as in every nested twin
            // shown.
            super("lh", "instruction", 
                  true,
                  true,
                  true,
                  true,
                  true,
                  false, 32);
            addArgument(new MetaArgument("rt", R.get(), ArgumentMode.OUT));
            addArgument(new MetaArgument("offset", Shared.SHORT));
            addArgument(new MetaArgument("base", R.get(), ArgumentMode.IN));
        }
    }
}
