package ru.galrivex.microtesk.model.plasma.metadata;

import ru.galrivex.microtesk.model.api.data.Type;
import ru.galrivex.microtesk.model.api.metadata.MetaAddressingMode;
import ru.galrivex.microtesk.model.api.metadata.MetaArgument;
import ru.galrivex.microtesk.model.plasma.Shared;

public final class R extends MetaAddressingMode {
    private static R instance = null;
    
    public static R get() {
        if (null == instance) {
            instance = new R();
    	}
        return instance;
    }
    
    private R() {
        super("R", Shared.WORD, false, false, false, false, 0);
        addArgument(new MetaArgument("i", Type.CARD(5)));
    }
}
