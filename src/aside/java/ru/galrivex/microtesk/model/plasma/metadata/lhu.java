/*
 * Describes lhu as a lazily created MetaOperation with rt (written), offset of type Shared.SHORT
 * and base (read). Its private nested twin, instruction_lhu, lists the same arguments under the
 * type name "instruction". The first outer get() builds the twin and stores it as the "#root"
 * shortcut.
 */
package ru.galrivex.microtesk.model.plasma.metadata;

import ru.galrivex.microtesk.model.api.ArgumentMode;
import ru.galrivex.microtesk.model.api.metadata.MetaArgument;
import ru.galrivex.microtesk.model.api.metadata.MetaOperation;
import ru.galrivex.microtesk.model.plasma.Shared;

public final class lhu extends MetaOperation {
    private static lhu instance = null;
    
    public static lhu get() {
        if (null == instance) {
            instance = new lhu();
    	}
        return instance;
    }
    
    private lhu() {
        // The flags and final value 32 are the same as in lh. The nested twin additionally sets
        // the first three flags.
        super("lhu", "lhu", 
              false,
              false,
              false,
              true,
              true,
              false, 32);
        addArgument(new MetaArgument("rt", R.get(), ArgumentMode.OUT));
        addArgument(new MetaArgument("offset", Shared.SHORT));
        addArgument(new MetaArgument("base", R.get(), ArgumentMode.IN));
        // The nested singleton is created by this get() call if it does not already exist.
        addShortcut("#root", instruction_lhu.get());
    }
    
    
    private static final class instruction_lhu extends MetaOperation {
        private static instruction_lhu instance = null;
        
        public static instruction_lhu get() {
            if (null == instance) {
                instance = new instruction_lhu();
        	}
            return instance;
        }
        
        private instruction_lhu() {
            // Repeats the outer argument list so that the "#root" shortcut describes the same
            // operands.
            super("lhu", "instruction", 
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
