/*
 * Describes a lazily created MetaOperation named "instruction" with one argument, "operation". Its
 * type is the object from Op.get() and its mode is ArgumentMode.NA. The first three flags are true
 * and the rest false, the same pattern the nested twins in the operation classes use.
 */
package ru.galrivex.microtesk.model.plasma.metadata;

import ru.galrivex.microtesk.model.api.ArgumentMode;
import ru.galrivex.microtesk.model.api.metadata.MetaArgument;
import ru.galrivex.microtesk.model.api.metadata.MetaOperation;

public final class instruction extends MetaOperation {
    private static instruction instance = null;
    
    public static instruction get() {
        if (null == instance) {
            instance = new instruction();
    	}
        return instance;
    }
    
    private instruction() {
        super("instruction", "instruction", 
              true,
              true,
              true,
              false,
              false,
              false, 0);
        addArgument(new MetaArgument("operation", Op.get(), ArgumentMode.NA));
    }
}
