/*
 * Describes addi as a lazily created MetaOperation with three arguments: rt (written), rs (read)
 * and an immediate of type Shared.SHORT. A private nested twin, instruction_addi, repeats that
 * list under the type name "instruction". It is registered as the "#root" shortcut, so building
 * the outer object also builds the nested one.
 */
package ru.galrivex.microtesk.model.plasma.metadata;

import ru.galrivex.microtesk.model.api.ArgumentMode;
import ru.galrivex.microtesk.model.api.metadata.MetaArgument;
import ru.galrivex.microtesk.model.api.metadata.MetaOperation;
import ru.galrivex.microtesk.model.plasma.Shared;

public final class addi extends MetaOperation {
    private static addi instance = null;
    
    public static addi get() {
        if (null == instance) {
            instance = new addi();
    	}
        return instance;
    }
    
    private addi() {
        // The only difference from the nested twin is the first three flags: they are false here
        // and true there. Both set the fourth flag and pass 0 as the final value.
        super("addi", "addi", 
              false,
              false,
              false,
              true,
              false,
              false, 0);
        // R.get() returns one shared instance, so rt and rs point at the same R object.
        addArgument(new MetaArgument("rt", R.get(), ArgumentMode.OUT));
        addArgument(new MetaArgument("rs", R.get(), ArgumentMode.IN));
        addArgument(new MetaArgument("immediate", Shared.SHORT));
        addShortcut("#root", instruction_addi.get());
    }
    
    
    private static final class instruction_addi extends MetaOperation {
        private static instruction_addi instance = null;
        
        public static instruction_addi get() {
            if (null == instance) {
                instance = new instruction_addi();
        	}
            return instance;
        }
        
        private instruction_addi() {
            super("addi", "instruction", 
                  true,
                  true,
                  true,
                  true,
                  false,
                  false, 0);
            addArgument(new MetaArgument("rt", R.get(), ArgumentMode.OUT));
            addArgument(new MetaArgument("rs", R.get(), ArgumentMode.IN));
            addArgument(new MetaArgument("immediate", Shared.SHORT));
        }
    }
}
