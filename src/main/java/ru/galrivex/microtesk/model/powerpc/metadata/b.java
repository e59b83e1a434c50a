/*
 * Holds the "b" descriptor as a lazily created singleton with one IN argument, LI, typed by
 * LI_REL.get(). The constructor attaches the nested instruction_b singleton under "#root". The
 * nested descriptor, named "b"/"instruction" with true first three flags, declares the same LI
 * argument.
 */
package ru.galrivex.microtesk.model.powerpc.metadata;

import ru.galrivex.microtesk.model.ArgumentMode;
import ru.galrivex.microtesk.model.metadata.MetaArgument;
import ru.galrivex.microtesk.model.metadata.MetaOperation;

public final class b extends MetaOperation {

    private static b instance = null;
    public static b get()
    {
        if(null == instance)
            instance = new b();
        return instance;
    }
    private b()
    {
        super("b", "b", false, false, false, false, false, false, 0);
        addArgument(new MetaArgument("LI", LI_REL.get(), ArgumentMode.IN));
        // The nested singleton is fetched through its own get(), so repeated construction paths
        // reuse one object.
        addShortcut("#root", instruction_b.get());
    }
    private static final class instruction_b extends MetaOperation {
    
        private static instruction_b instance = null;
        public static instruction_b get()
        {
            if(null == instance)
                instance = new instruction_b();
            return instance;
        }
        private instruction_b()
        {
            super("b", "instruction", true, true, true, false, false, false, 0);
            addArgument(new MetaArgument("LI", LI_REL.get(), ArgumentMode.IN));
        }
    }
}
