/*
 * Describes bltz as a lazily created MetaOperation taking rs, read through the shared R mode, and
 * an offset of type Shared.SHORT. The private nested twin instruction_bltz holds the same two
 * arguments under the type name "instruction". It is attached as the "#root" shortcut during outer
 * construction.
 */
package ru.galrivex.microtesk.model.plasma.metadata;

import ru.galrivex.microtesk.model.api.ArgumentMode;
import ru.galrivex.microtesk.model.api.metadata.MetaArgument;
import ru.galrivex.microtesk.model.api.metadata.MetaOperation;
import ru.galrivex.microtesk.model.plasma.Shared;

public final class bltz extends MetaOperation {
    private static bltz instance = null;
    
    public static bltz get() {
        if (null == instance) {
            instance = new bltz();
    	}
        return instance;
    }
    
    private bltz() {
        super("bltz", "bltz", 
              false,
              false,
              false,
              false,
              false,
              false, 0);
        addArgument(new MetaArgument("rs", R.get(), ArgumentMode.IN));
        // offset is given Shared.SHORT and no argument mode, unlike rs, which is passed
        // ArgumentMode.IN.
        addArgument(new MetaArgument("offset", Shared.SHORT));
        addShortcut("#root", instruction_bltz.get());
    }
    
    
    private static final class instruction_bltz extends MetaOperation {
        private static instruction_bltz instance = null;
        
        public static instruction_bltz get() {
            if (null == instance) {
                instance = new instruction_bltz();
        	}
            return instance;
        }
        
        private instruction_bltz() {
            // This constructor runs once, on the first instruction_bltz.get() call, and the outer
            // constructor makes that call.
            super("bltz", "instruction", 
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
