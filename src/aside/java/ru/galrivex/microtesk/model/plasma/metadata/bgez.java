/*
 * Describes bgez as a lazily created MetaOperation taking rs, read through the shared R mode, and
 * an offset of type Shared.SHORT. A private nested twin, instruction_bgez, repeats the two
 * arguments under the type name "instruction". The outer constructor registers that twin as its
 * "#root" shortcut.
 */
package ru.galrivex.microtesk.model.plasma.metadata;

import ru.galrivex.microtesk.model.api.ArgumentMode;
import ru.galrivex.microtesk.model.api.metadata.MetaArgument;
import ru.galrivex.microtesk.model.api.metadata.MetaOperation;
import ru.galrivex.microtesk.model.plasma.Shared;

public final class bgez extends MetaOperation {
    private static bgez instance = null;
    
    public static bgez get() {
        if (null == instance) {
            instance = new bgez();
    	}
        return instance;
    }
    
    private bgez() {
        // All six flags are false here; the nested twin turns on only the first three.
        super("bgez", "bgez", 
              false,
              false,
              false,
              false,
              false,
              false, 0);
        addArgument(new MetaArgument("rs", R.get(), ArgumentMode.IN));
        addArgument(new MetaArgument("offset", Shared.SHORT));
        // Calling get() here creates the nested singleton before it is stored under "#root".
        addShortcut("#root", instruction_bgez.get());
    }
    
    
    private static final class instruction_bgez extends MetaOperation {
        private static instruction_bgez instance = null;
        
        public static instruction_bgez get() {
            if (null == instance) {
                instance = new instruction_bgez();
        	}
            return instance;
        }
        
        private instruction_bgez() {
            super("bgez", "instruction", 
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
