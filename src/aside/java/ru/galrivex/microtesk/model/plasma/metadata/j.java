/*
 * Describes j as a lazily created MetaOperation with one argument, instr_index, typed
 * Type.CARD(26) rather than an addressing mode and given no argument mode. The private nested twin
 * instruction_j repeats that argument under the type name "instruction" and is registered as the
 * "#root" shortcut.
 */
package ru.galrivex.microtesk.model.plasma.metadata;

import ru.galrivex.microtesk.model.api.data.Type;
import ru.galrivex.microtesk.model.api.metadata.MetaArgument;
import ru.galrivex.microtesk.model.api.metadata.MetaOperation;

public final class j extends MetaOperation {
    private static j instance = null;
    
    public static j get() {
        if (null == instance) {
            instance = new j();
    	}
        return instance;
    }
    
    private j() {
        // All flags are false and the final value is 0, the same settings as the branch
        // operations. The nested twin sets the first three flags.
        super("j", "j", 
              false,
              false,
              false,
              false,
              false,
              false, 0);
        addArgument(new MetaArgument("instr_index", Type.CARD(26)));
        addShortcut("#root", instruction_j.get());
    }
    
    
    private static final class instruction_j extends MetaOperation {
        private static instruction_j instance = null;
        
        public static instruction_j get() {
            if (null == instance) {
                instance = new instruction_j();
        	}
            return instance;
        }
        
        private instruction_j() {
            super("j", "instruction", 
                  true,
                  true,
                  true,
                  false,
                  false,
                  false, 0);
            addArgument(new MetaArgument("instr_index", Type.CARD(26)));
        }
    }
}
