/*
 * Describes la as a lazily created MetaOperation with rd, written through the shared R mode, and
 * addr, of type Shared.WORD. Unlike addi, the branches, jumps and loads, it has no nested twin and
 * no "#root" shortcut. It sets the first three flags itself.
 */
package ru.galrivex.microtesk.model.plasma.metadata;

import ru.galrivex.microtesk.model.api.ArgumentMode;
import ru.galrivex.microtesk.model.api.metadata.MetaArgument;
import ru.galrivex.microtesk.model.api.metadata.MetaOperation;
import ru.galrivex.microtesk.model.plasma.Shared;

public final class la extends MetaOperation {
    private static la instance = null;
    
    public static la get() {
        if (null == instance) {
            instance = new la();
    	}
        return instance;
    }
    
    private la() {
        super("la", "la", 
              true,
              true,
              true,
              false,
              false,
              false, 0);
        addArgument(new MetaArgument("rd", R.get(), ArgumentMode.OUT));
        addArgument(new MetaArgument("addr", Shared.WORD));
    }
}
