/*
 * Holds the metadata for "sthu", with the same argument shape as "sth": "rs" read, "D" of
 * TypeDefs.SHORT, and "ra" INOUT. The outer object links through "#root" to a nested "instruction"
 * operation declaring those arguments in the same order. Both set flags five and six true with
 * value 64. The nested singleton is created inside the first sthu.get() call.
 */
package ru.galrivex.microtesk.model.powerpc.metadata;

import ru.galrivex.microtesk.model.ArgumentMode;
import ru.galrivex.microtesk.model.metadata.MetaArgument;
import ru.galrivex.microtesk.model.metadata.MetaOperation;
import ru.galrivex.microtesk.model.powerpc.TypeDefs;

public final class sthu extends MetaOperation
{
    private static sthu instance = null;
    
    /**
     * Lazy creation: construct on the first call, then reuse that object.
     */
    public static sthu get()
    {
        if ( null == instance ) 
            instance = new sthu();
        return instance;
    }

    private sthu()
    {
        // Both labels "sthu"; the last two flags are true, the others false, and the final value
        // is 64.
        super( "sthu", 
           "sthu", 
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
        // "ra" is INOUT, so it is both read and written.
        addArgument(new MetaArgument( "ra",
                          R.get(),
                          ArgumentMode.INOUT));
        
        // Final step of construction; the first call here creates the nested object.
        addShortcut( "#root" ,
                instruction_sthu.get());
    }
    
    /**
     * Kind "instruction" with the first three flags true; the remaining flags and 64 match the
     * outer object.
     */
    private static final class instruction_sthu extends MetaOperation
    {
        private static instruction_sthu instance = null;
        
        public static instruction_sthu get()
        {
            if ( null == instance ) 
                instance = new instruction_sthu();
            return instance;
        }

        private instruction_sthu()
        {
            super( "sthu", 
                   "instruction", 
                   true, 
                   true, 
                   true, 
                   false, 
                   true, 
                   true, 
                   64);

            // Same arguments as the outer list: "rs", "D", "ra".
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
