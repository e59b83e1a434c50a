/*
 * Provides the "ba" singleton descriptor, whose single IN argument LI is typed by LI_ABS.get()
 * rather than LI_REL.get(). Construction also builds the nested instruction_ba singleton and
 * registers it under "#root". The nested descriptor carries "instruction" as its second name, true
 * for its first three flags and the same LI argument.
 */
package ru.galrivex.microtesk.model.powerpc.metadata;

import ru.galrivex.microtesk.model.ArgumentMode;
import ru.galrivex.microtesk.model.metadata.MetaArgument;
import ru.galrivex.microtesk.model.metadata.MetaOperation;

public final class ba extends MetaOperation {

    private static ba instance = null;
    public static ba get()
    {
        if(null == instance)
            instance = new ba();
        return instance;
    }
    private ba()
    {
        super("ba", "ba", false, false, false, false, false, false, 0);
        addArgument(new MetaArgument("LI", LI_ABS.get(), ArgumentMode.IN));
        addShortcut("#root", instruction_ba.get());
    }
    private static final class instruction_ba extends MetaOperation {
    
        private static instruction_ba instance = null;
        public static instruction_ba get()
        {
            if(null == instance)
                instance = new instruction_ba();
            return instance;
        }
        private instruction_ba()
        {
            super("ba", "instruction", true, true, true, false, false, false, 0);
            // Same argument as the outer constructor declares.
            addArgument(new MetaArgument("LI", LI_ABS.get(), ArgumentMode.IN));
        }
    }
}
