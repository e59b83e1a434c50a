/*
 * Describes "stb" as metadata. It takes register "rs" as input, a "D" operand of type
 * TypeDefs.SHORT, and register "ra" in INOUT mode, so "ra" is both read and written. The outer
 * object and a nested "instruction" operation, linked under "#root", both set their last two flags
 * true with the value 64. The first stb.get() call builds both objects.
 */
package ru.galrivex.microtesk.model.powerpc.metadata;

import ru.galrivex.microtesk.model.ArgumentMode;
import ru.galrivex.microtesk.model.metadata.MetaArgument;
import ru.galrivex.microtesk.model.metadata.MetaOperation;
import ru.galrivex.microtesk.model.powerpc.TypeDefs;

public final class stb extends MetaOperation
{
    private static stb instance = null;
    
    /**
     * Returns one shared object, creating it only on the first call.
     */
    public static stb get()
    {
        if ( null == instance ) 
            instance = new stb();
        return instance;
    }

    private stb()
    {
        // The first four flags are false; the last two are true and the count is 64, as in the
        // nested operation.
        super( "stb", 
           "stb", 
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
        // "ra" is INOUT here, while in the shift descriptions above it is OUT only.
        addArgument(new MetaArgument( "ra",
                          R.get(),
                          ArgumentMode.INOUT));
        
        // Links the nested operation after the arguments are set.
        addShortcut( "#root" ,
                instruction_stb.get());
    }
    
    /**
     * Kind "instruction", first three flags true and fourth false; the final two flags and 64
     * equal the outer values.
     */
    private static final class instruction_stb extends MetaOperation
    {
        private static instruction_stb instance = null;
        
        public static instruction_stb get()
        {
            if ( null == instance ) 
                instance = new instruction_stb();
            return instance;
        }

        private instruction_stb()
        {
            super( "stb", 
                   "instruction", 
                   true, 
                   true, 
                   true, 
                   false, 
                   true, 
                   true, 
                   64);

            // Same three arguments in the same order: "rs", then "D", then "ra".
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
