/*
 * Describes lb as a lazily created MetaOperation with arguments rt (written), offset
 * (Shared.SHORT) and base (read), in that order. The private nested twin instruction_lb copies the
 * list under the type name "instruction". It is registered as the "#root" shortcut when the outer
 * object is built.
 */
package ru.galrivex.microtesk.model.plasma.metadata;

import ru.galrivex.microtesk.model.api.ArgumentMode;
import ru.galrivex.microtesk.model.api.metadata.MetaArgument;
import ru.galrivex.microtesk.model.api.metadata.MetaOperation;
import ru.galrivex.microtesk.model.plasma.Shared;

public final class lb extends MetaOperation {
    private static lb instance = null;
    
    public static lb get() {
        if (null == instance) {
            instance = new lb();
    	}
        return instance;
    }
    
    private lb() {
        // Sets the fourth and fifth flags and passes 32 as the final value, where the branches and
        // jumps pass 0. The nested twin also sets the first three flags.
        super("lb", "lb", 
              false,
              false,
              false,
              true,
              true,
              false, 32);
        addArgument(new MetaArgument("rt", R.get(), ArgumentMode.OUT));
        addArgument(new MetaArgument("offset", Shared.SHORT));
        // base comes after offset, so the register read is the last argument, not the first as in
        // addi.
        addArgument(new MetaArgument("base", R.get(), ArgumentMode.IN));
        addShortcut("#root", instruction_lb.get());
    }
    
    
    private static final class instruction_lb extends MetaOperation {
        private static instruction_lb instance = null;
        
        public static instruction_lb get() {
            if (null == instance) {
                instance = new instruction_lb();
        	}
            return instance;
        }
        
        private instruction_lb() {
            // Matches the outer flags except the first three and repeats the same three arguments.
            super("lb", "instruction", 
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
