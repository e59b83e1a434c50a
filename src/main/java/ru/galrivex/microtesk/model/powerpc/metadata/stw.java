/*
 * Describes "stw". The arguments are "rs" read, "D" of TypeDefs.SHORT, and "ra" read and written.
 * The outer object and the nested "instruction" operation linked by "#root" carry this list in the
 * same order. Both set their last two flags true with 64. A single stw.get() call creates the
 * outer singleton, and its constructor calls instruction_stw.get().
 */
package ru.galrivex.microtesk.model.powerpc.metadata;

import ru.galrivex.microtesk.model.ArgumentMode;
import ru.galrivex.microtesk.model.metadata.MetaArgument;
import ru.galrivex.microtesk.model.metadata.MetaOperation;
import ru.galrivex.microtesk.model.powerpc.TypeDefs;

public final class stw extends MetaOperation
{
    private static stw instance = null;
    
    /**
     * Lazily creates the one instance and returns it on every call.
     */
    public static stw get()
    {
        if ( null == instance ) 
            instance = new stw();
        return instance;
    }

    private stw()
    {
        // Labels "stw"; flags false except the last two, with 64 as the final value.
        super( "stw", 
           "stw", 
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
        addArgument(new MetaArgument( "D",
                          TypeDefs.SHORT));
        // INOUT lets "ra" serve as both input and output.
        addArgument(new MetaArgument( "ra",
                          R.get(),
                          ArgumentMode.INOUT));
        
        // Adds the shortcut last, after the three arguments are declared.
        addShortcut( "#root" ,
                instruction_stw.get());
    }
    
    /**
     * Kind "instruction"; the first three flags are true, and the rest match the outer object.
     */
    private static final class instruction_stw extends MetaOperation
    {
        private static instruction_stw instance = null;
        
        public static instruction_stw get()
        {
            if ( null == instance ) 
                instance = new instruction_stw();
            return instance;
        }

        private instruction_stw()
        {
            super( "stw", 
                   "instruction", 
                   true, 
                   true, 
                   true, 
                   false, 
                   true, 
                   true, 
                   64);

            // Same order as the outer list: "rs", "D", "ra".
            addArgument(new MetaArgument( "rs",
                                          R.get(),
                                          ArgumentMode.IN));
            addArgument(new MetaArgument( "D",
                                          TypeDefs.SHORT));
            addArgument(new MetaArgument( "ra",
                                          R.get(),
                                          ArgumentMode.INOUT));
        }
    }

}
