/*
 * Holds the metadata for "stbu". Its argument list matches "stb": "rs" read, "D" of
 * TypeDefs.SHORT, and "ra" read and written. The outer object points via "#root" to a nested
 * "instruction" operation with identical arguments. Both set the last two flags true and the value
 * 64. Calling stbu.get() once creates the outer singleton, which in turn creates the nested one.
 */
package ru.galrivex.microtesk.model.powerpc.metadata;

import ru.galrivex.microtesk.model.ArgumentMode;
import ru.galrivex.microtesk.model.metadata.MetaArgument;
import ru.galrivex.microtesk.model.metadata.MetaOperation;
import ru.galrivex.microtesk.model.powerpc.TypeDefs;

public final class stbu extends MetaOperation
{
    private static stbu instance = null;
    
    /**
     * Lazily builds the instance, then keeps returning it.
     */
    public static stbu get()
    {
        if ( null == instance ) 
            instance = new stbu();
        return instance;
    }

    private stbu()
    {
        // Both labels are "stbu"; flags five and six are true with a value of 64, and the rest are
        // false.
        super( "stbu", 
           "stbu", 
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
        // The INOUT mode lets the operation both read and write "ra".
        addArgument(new MetaArgument( "ra",
                          R.get(),
                          ArgumentMode.INOUT));
        
        // Runs after the argument list is built, so the nested operation is created here on the
        // first call.
        addShortcut( "#root" ,
                instruction_stbu.get());
    }
    
    /**
     * Same name and trailing values as the outer object, but kind "instruction" with the first
     * three flags true.
     */
    private static final class instruction_stbu extends MetaOperation
    {
        private static instruction_stbu instance = null;
        
        public static instruction_stbu get()
        {
            if ( null == instance ) 
                instance = new instruction_stbu();
            return instance;
        }

        private instruction_stbu()
        {
            super( "stbu", 
                   "instruction", 
                   true, 
                   true, 
                   true, 
                   false, 
                   true, 
                   true, 
                   64);

            // Copies the outer arguments in order: "rs", "D", "ra".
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
