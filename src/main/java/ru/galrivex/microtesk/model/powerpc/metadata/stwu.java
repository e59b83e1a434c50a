/*
 * Holds the metadata for "stwu": "rs" read, "D" of TypeDefs.SHORT, and "ra" INOUT. The outer
 * object maps "#root" to a private nested "instruction" operation with the same arguments. Both
 * objects pass true for the last two flags and 64. The nested singleton is created when the outer
 * constructor runs during the first stwu.get() call.
 */
package ru.galrivex.microtesk.model.powerpc.metadata;

import ru.galrivex.microtesk.model.ArgumentMode;
import ru.galrivex.microtesk.model.metadata.MetaArgument;
import ru.galrivex.microtesk.model.metadata.MetaOperation;
import ru.galrivex.microtesk.model.powerpc.TypeDefs;

public final class stwu extends MetaOperation
{
    private static stwu instance = null;
    
    /**
     * Creates the instance when it is still null and returns the cached object otherwise.
     */
    public static stwu get()
    {
        if ( null == instance ) 
            instance = new stwu();
        return instance;
    }

    private stwu()
    {
        // Both labels "stwu"; four false flags, two true, then 64.
        super( "stwu", 
           "stwu", 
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
        // "ra" is INOUT, so it is read and also written.
        addArgument(new MetaArgument( "ra",
                          R.get(),
                          ArgumentMode.INOUT));
        
        // Links the nested operation at the end of construction.
        addShortcut( "#root" ,
                instruction_stwu.get());
    }
    
    /**
     * Same name and trailing values, but kind "instruction" with the first three flags true.
     */
    private static final class instruction_stwu extends MetaOperation
    {
        private static instruction_stwu instance = null;
        
        public static instruction_stwu get()
        {
            if ( null == instance ) 
                instance = new instruction_stwu();
            return instance;
        }

        private instruction_stwu()
        {
            super( "stwu", 
                   "instruction", 
                   true, 
                   true, 
                   true, 
                   false, 
                   true, 
                   true, 
                   64);

            // Repeats "rs", "D", "ra" in the outer order.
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
