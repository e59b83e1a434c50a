/*
 * Describes "sthux" using register operands only: "rs" read, "ra" read and written, and "rb" read.
 * The outer object and the nested "instruction" operation under "#root" declare this same ordered
 * list. Both end with two true flags and the value 64. Calling sthux.get() creates the outer
 * singleton, and its constructor fetches the nested one.
 */
package ru.galrivex.microtesk.model.powerpc.metadata;

import ru.galrivex.microtesk.model.ArgumentMode;
import ru.galrivex.microtesk.model.metadata.MetaArgument;
import ru.galrivex.microtesk.model.metadata.MetaOperation;

public final class sthux extends MetaOperation
{
    private static sthux instance = null;
    
    /**
     * Returns the single shared instance, creating it when the field is null.
     */
    public static sthux get()
    {
        if ( null == instance ) 
            instance = new sthux();
        return instance;
    }

    private sthux()
    {
        // Labels "sthux"; flags five and six true, the rest false, and 64 last.
        super( "sthux", 
           "sthux", 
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
        // Listed second, between the two input registers, and marked INOUT.
        addArgument(new MetaArgument( "ra",
                          R.get(),
                          ArgumentMode.INOUT));
        addArgument(new MetaArgument( "rb",
                          R.get(),
                          ArgumentMode.IN));
        
        // Attaches the nested operation after the arguments are added.
        addShortcut( "#root" ,
                instruction_sthux.get());
    }
    
    /**
     * Private, of kind "instruction", with the first three flags true, and reached through
     * "#root".
     */
    private static final class instruction_sthux extends MetaOperation
    {
        private static instruction_sthux instance = null;
        
        public static instruction_sthux get()
        {
            if ( null == instance ) 
                instance = new instruction_sthux();
            return instance;
        }

        private instruction_sthux()
        {
            super( "sthux", 
                   "instruction", 
                   true, 
                   true, 
                   true, 
                   false, 
                   true, 
                   true, 
                   64);

            // Order and modes repeat the outer list: "rs" IN, "ra" INOUT, "rb" IN.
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
