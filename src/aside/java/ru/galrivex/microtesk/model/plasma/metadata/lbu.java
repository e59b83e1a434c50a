/*
 * Describes lbu as a lazily created MetaOperation with rt (written), offset of type Shared.SHORT
 * and base (read). Its private nested twin, instruction_lbu, declares the same three arguments
 * under the type name "instruction". The outer constructor registers that twin as its "#root"
 * shortcut.
 */
package ru.galrivex.microtesk.model.plasma.metadata;

import ru.galrivex.microtesk.model.api.ArgumentMode;
import ru.galrivex.microtesk.model.api.metadata.MetaArgument;
import ru.galrivex.microtesk.model.api.metadata.MetaOperation;
import ru.galrivex.microtesk.model.plasma.Shared;

public final class lbu extends MetaOperation {
    private static lbu instance = null;
    
    public static lbu get() {
        if (null == instance) {
            instance = new lbu();
    	}
        return instance;
    }
    
    private lbu() {
        // The flags and the value 32 are identical to lb. The first three flags are false here and
        // true in the nested twin.
        super("lbu", "lbu", 
              false,
              false,
              false,
              true,
              true,
              false, 32);
        // rt and base both receive the single R instance; only their names and argument modes tell
        // them apart.
        addArgument(new MetaArgument("rt", R.get(), ArgumentMode.OUT));
        addArgument(new MetaArgument("offset", Shared.SHORT));
        addArgument(new MetaArgument("base", R.get(), ArgumentMode.IN));
        addShortcut("#root", instruction_lbu.get());
    }
    
    
    private static final class instruction_lbu extends MetaOperation {
        private static instruction_lbu instance = null;
        
        public static instruction_lbu get() {
            if (null == instance) {
                instance = new instruction_lbu();
        	}
            return instance;
        }
        
        private instruction_lbu() {
            // Keeps the argument order rt, offset, base used by the outer constructor.
            super("lbu", "instruction", 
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
