/*
 * Describes break_ins as a lazily created MetaOperation with no arguments. Its private nested
 * twin, instruction_break_ins, also takes none and uses the type name "instruction". The twin is
 * registered as the outer object's "#root" shortcut during outer construction.
 */
package ru.galrivex.microtesk.model.plasma.metadata;

import ru.galrivex.microtesk.model.api.metadata.MetaOperation;

public final class break_ins extends MetaOperation {
    private static break_ins instance = null;
    
    public static break_ins get() {
        if (null == instance) {
            instance = new break_ins();
    	}
        return instance;
    }
    
    private break_ins() {
        // Sets only the fourth flag, as addi does; the nested twin also sets the first three.
        super("break_ins", "break_ins", 
              false,
              false,
              false,
              true,
              false,
              false, 0);
        // get() builds the nested singleton on first use, before it is stored.
        addShortcut("#root", instruction_break_ins.get());
    }
    
    
    private static final class instruction_break_ins extends MetaOperation {
        private static instruction_break_ins instance = null;
        
        public static instruction_break_ins get() {
            if (null == instance) {
                instance = new instruction_break_ins();
        	}
            return instance;
        }
        
        private instruction_break_ins() {
            super("break_ins", "instruction", 
                  true,
                  true,
                  true,
                  true,
                  false,
                  false, 0);
        }
    }
}
