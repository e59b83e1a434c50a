/*
 * Gives the metadata for "stbx". Register "rs" is an input, "ra" is INOUT and "rb" is an input,
 * declared in that order by both the outer object and the nested "instruction" operation under
 * "#root". Both set the last two flags true and pass 64. The outer constructor calls
 * instruction_stbx.get(), so one stbx.get() call sets up both singletons.
 */
package ru.galrivex.microtesk.model.powerpc.metadata;

import ru.galrivex.microtesk.model.ArgumentMode;
import ru.galrivex.microtesk.model.metadata.MetaArgument;
import ru.galrivex.microtesk.model.metadata.MetaOperation;

public final class stbx extends MetaOperation
{
    private static stbx instance = null;
    
    /**
     * Creates the instance when none exists and returns the stored one otherwise.
     */
    public static stbx get()
    {
        if ( null == instance ) 
            instance = new stbx();
        return instance;
    }

    private stbx()
    {
        // Both labels "stbx"; flags false except the last two, with a final value of 64.
        super( "stbx", 
           "stbx", 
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
        // "ra" is marked INOUT even though this form has no "D" operand.
        addArgument(new MetaArgument( "ra",
                          R.get(),
                          ArgumentMode.INOUT));
        addArgument(new MetaArgument( "rb",
                          R.get(),
                          ArgumentMode.IN));
        
        // Runs last and triggers the first construction of the nested operation.
        addShortcut( "#root" ,
                instruction_stbx.get());
    }
    
    /**
     * Kind "instruction"; the first three flags are true here but false in the outer object.
     */
    private static final class instruction_stbx extends MetaOperation
    {
        private static instruction_stbx instance = null;
        
        public static instruction_stbx get()
        {
            if ( null == instance ) 
                instance = new instruction_stbx();
            return instance;
        }

        private instruction_stbx()
        {
            super( "stbx", 
                   "instruction", 
                   true, 
                   true, 
                   true, 
                   false, 
                   true, 
                   true, 
                   64);

            // Repeats "rs", "ra", "rb" with the outer modes.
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
