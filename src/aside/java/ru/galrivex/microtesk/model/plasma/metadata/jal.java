/*
 * Describes jal as a lazily created MetaOperation with a single instr_index argument typed
 * Type.CARD(26) and no argument mode. Its private nested twin, instruction_jal, carries the same
 * argument under the type name "instruction". The twin becomes the "#root" shortcut when the outer
 * constructor runs.
 */
package ru.galrivex.microtesk.model.plasma.metadata;

import ru.galrivex.microtesk.model.api.data.Type;
import ru.galrivex.microtesk.model.api.metadata.MetaArgument;
import ru.galrivex.microtesk.model.api.metadata.MetaOperation;

public final class jal extends MetaOperation {
    private static jal instance = null;
    
    public static jal get() {
        if (null == instance) {
            instance = new jal();
    	}
        return instance;
    }
    
    private jal() {
        // The flags and final value are identical to j: all false and 0. Only the nested twin
        // turns on the first three flags.
        super("jal", "jal", 
              false,
              false,
              false,
              false,
              false,
              false, 0);
        addArgument(new MetaArgument("instr_index", Type.CARD(26)));
        addShortcut("#root", instruction_jal.get());
    }
    
    
    private static final class instruction_jal extends MetaOperation {
        private static instruction_jal instance = null;
        
        public static instruction_jal get() {
            if (null == instance) {
                instance = new instruction_jal();
        	}
            return instance;
        }
        
        private instruction_jal() {
            super("jal", "instruction", 
                  true,
                  true,
                  true,
                  false,
                  false,
                  false, 0);
            // Uses the same Type.CARD(26) call as the outer argument, so both describe instr_index
            // alike.
            addArgument(new MetaArgument("instr_index", Type.CARD(26)));
        }
    }
}
