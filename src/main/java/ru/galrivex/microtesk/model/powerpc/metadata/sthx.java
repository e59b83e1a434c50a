/*
 * Provides the metadata for "sthx". The three register arguments are "rs" as input, "ra" as INOUT
 * and "rb" as input. The outer object holds them and maps "#root" to a nested "instruction"
 * operation with the same list. Both use true for the last two flags and 64 as the final value.
 * The first sthx.get() call constructs both lazy singletons.
 */
package ru.galrivex.microtesk.model.powerpc.metadata;

import ru.galrivex.microtesk.model.ArgumentMode;
import ru.galrivex.microtesk.model.metadata.MetaArgument;
import ru.galrivex.microtesk.model.metadata.MetaOperation;

public final class sthx extends MetaOperation
{
    private static sthx instance = null;
    
    /**
     * Builds the object once and returns it on each later call.
     */
    public static sthx get()
    {
        if ( null == instance ) 
            instance = new sthx();
        return instance;
    }

    private sthx()
    {
        // Both labels "sthx"; four false flags, then two true, then 64.
        super( "sthx", 
           "sthx", 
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
        // "ra" is INOUT, although no immediate operand appears in this form.
        addArgument(new MetaArgument( "ra",
                          R.get(),
                          ArgumentMode.INOUT));
        addArgument(new MetaArgument( "rb",
                          R.get(),
                          ArgumentMode.IN));
        
        // Runs last, so the first construction of the nested operation happens here.
        addShortcut( "#root" ,
                instruction_sthx.get());
    }
    
    /**
     * Same name, kind "instruction", with the first three flags true instead of false.
     */
    private static final class instruction_sthx extends MetaOperation
    {
        private static instruction_sthx instance = null;
        
        public static instruction_sthx get()
        {
            if ( null == instance ) 
                instance = new instruction_sthx();
            return instance;
        }

        private instruction_sthx()
        {
            super( "sthx", 
                   "instruction", 
                   true, 
                   true, 
                   true, 
                   false, 
                   true, 
                   true, 
                   64);

            // Mirrors the outer arguments in name, order and mode.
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
