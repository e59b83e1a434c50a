/*
 * Defines dinsu metadata: rt is both read and written, rs is only read, and pos and size are
 * unsigned fields with no access mode. A single outer instance is built on demand. Its constructor
 * obtains the private nested instruction form and attaches it as "#root". That form declares the
 * same four arguments, with "instruction" as its second name and its first three flags true
 * instead of false.
 */
package ru.galrivex.microtesk.model.mips64.metadata;

import ru.galrivex.microtesk.model.ArgumentMode;
import ru.galrivex.microtesk.model.data.Type;
import ru.galrivex.microtesk.model.metadata.MetaArgument;
import ru.galrivex.microtesk.model.metadata.MetaOperation;

/**
 * Metadata for dinsu. It matches dins except for the width of pos.
 */
public final class dinsu extends MetaOperation 
{
    private static dinsu instance = null;

    /**
     * Lazily creates the one outer instance and returns it on this and every later call.
     */
    public static dinsu get()
    {
        if(null == instance)
        {
            instance = new dinsu();
        }
        return instance;
    }

    private dinsu()
    {
        super("dinsu", "dinsu", false, false, false, false, false, false, 0);
        
        addArgument(new MetaArgument("rt", R.get(), ArgumentMode.INOUT));
        addArgument(new MetaArgument("rs", R.get(), ArgumentMode.IN));
        // pos and size are CARD(6), values 0 to 63, so size reaches 32.
        addArgument(new MetaArgument("pos", Type.CARD(6)));
        addArgument(new MetaArgument("size", Type.CARD(6)));

        // Going through get() means repeated lookups share one nested object rather than building
        // a fresh one per shortcut.
        addShortcut("#root", instruction_dinsu.get());        
    }
    
    private static final class instruction_dinsu extends MetaOperation
    {
        private static instruction_dinsu instance = null;

        public static instruction_dinsu get()
        {
            if(null == instance)
            {
                instance = new instruction_dinsu();
            }
            return instance;
        }
                
        private instruction_dinsu()
        {
            // Same name as the outer form, but with the flags that every nested instruction form
            // in these files uses.
            super("dinsu", "instruction", true, true, true, false, false, false, 0);
        
            // Same order and widths as the outer list.
            addArgument(new MetaArgument("rt", R.get(), ArgumentMode.INOUT));
            addArgument(new MetaArgument("rs", R.get(), ArgumentMode.IN));
            addArgument(new MetaArgument("pos", Type.CARD(6)));
            addArgument(new MetaArgument("size", Type.CARD(6)));
        }
    }
}
