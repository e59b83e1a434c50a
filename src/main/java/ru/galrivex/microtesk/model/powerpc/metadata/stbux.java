/*
 * Describes "stbux", which has three register arguments and no immediate: "rs" is read, "ra" is
 * read and written, and "rb" is read. The outer object and its nested "instruction" operation,
 * linked by "#root", share this list. Both end with two true flags and 64. The nested singleton is
 * created when the outer constructor calls its get() during the first stbux.get().
 */
package ru.galrivex.microtesk.model.powerpc.metadata;

import ru.galrivex.microtesk.model.ArgumentMode;
import ru.galrivex.microtesk.model.metadata.MetaArgument;
import ru.galrivex.microtesk.model.metadata.MetaOperation;

public final class stbux extends MetaOperation
{
    private static stbux instance = null;
    
    /**
     * Constructs the object on the first call and returns the cached one afterwards.
     */
    public static stbux get()
    {
        if ( null == instance ) 
            instance = new stbux();
        return instance;
    }

    private stbux()
    {
        // Labels "stbux"; four false flags, then two true, then 64.
        super( "stbux", 
           "stbux", 
           false, 
           false, 
           false, 
           false, 
           true, 
           true, 
           64);

        addArgument(new MetaArgument( "rs",
                          R.get(),
                          ArgumentMode.IN));
        // The order here is "rs", "ra", "rb", which differs from the "D" forms, where "ra" comes
        // last.
        addArgument(new MetaArgument( "ra",
                          R.get(),
                          ArgumentMode.INOUT));
        addArgument(new MetaArgument( "rb",
                          R.get(),
                          ArgumentMode.IN));
        
        // Attaches the nested operation under "#root" at the end of construction.
        addShortcut( "#root" ,
                instruction_stbux.get());
    }
    
    /**
     * Private, with kind "instruction" and first three flags true, reached through the outer
     * shortcut.
     */
    private static final class instruction_stbux extends MetaOperation
    {
        private static instruction_stbux instance = null;
        
        public static instruction_stbux get()
        {
            if ( null == instance ) 
                instance = new instruction_stbux();
            return instance;
        }

        private instruction_stbux()
        {
            super( "stbux", 
                   "instruction", 
                   true, 
                   true, 
                   true, 
                   false, 
                   true, 
                   true, 
                   64);

            // Same order and modes as the outer list, with "ra" kept as INOUT.
            addArgument(new MetaArgument( "rs",
                                          R.get(),
                                          ArgumentMode.IN));
            addArgument(new MetaArgument( "ra",
                                          R.get(),
                                          ArgumentMode.INOUT));
            addArgument(new MetaArgument( "rb",
                                          R.get(),
                                          ArgumentMode.IN));
        }
    }

}
