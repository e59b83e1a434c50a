/*
 * Describes bgezal as a lazily created MetaOperation with an rs argument, read through the shared
 * R mode, and an offset of type Shared.SHORT. The private nested class instruction_bgezal carries
 * the same two arguments under the type name "instruction". It becomes the "#root" shortcut of the
 * outer object.
 */
package ru.galrivex.microtesk.model.plasma.metadata;

import ru.galrivex.microtesk.model.api.ArgumentMode;
import ru.galrivex.microtesk.model.api.metadata.MetaArgument;
import ru.galrivex.microtesk.model.api.metadata.MetaOperation;
import ru.galrivex.microtesk.model.plasma.Shared;

public final class bgezal extends MetaOperation {
    private static bgezal instance = null;
    
    public static bgezal get() {
        if (null == instance) {
            instance = new bgezal();
    	}
        return instance;
    }
    
    private bgezal() {
        // The flag values match bgez exactly: all false here, and the first three true in the
        // nested twin.
        super("bgezal", "bgezal", 
              false,
              false,
              false,
              false,
              false,
              false, 0);
        addArgument(new MetaArgument("rs", R.get(), ArgumentMode.IN));
        addArgument(new MetaArgument("offset", Shared.SHORT));
        addShortcut("#root", instruction_bgezal.get());
    }
    
    
    private static final class instruction_bgezal extends MetaOperation {
        private static instruction_bgezal instance = null;
        
        public static instruction_bgezal get() {
            if (null == instance) {
                instance = new instruction_bgezal();
        	}
            return instance;
        }
        
        private instruction_bgezal() {
            // Keeps the argument names, types, modes and order identical to the outer constructor.
            super("bgezal", "instruction", 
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
