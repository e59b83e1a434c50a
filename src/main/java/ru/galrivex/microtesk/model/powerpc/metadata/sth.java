/*
 * Describes "sth". The arguments are "rs" read, "D" of TypeDefs.SHORT, and "ra" read and written.
 * An outer lazy singleton holds these arguments and maps "#root" to a private nested "instruction"
 * operation with the same list. Both pass true for the last two flags and 64 as the final value.
 * One sth.get() call creates both objects.
 */
package ru.galrivex.microtesk.model.powerpc.metadata;

import ru.galrivex.microtesk.model.ArgumentMode;
import ru.galrivex.microtesk.model.metadata.MetaArgument;
import ru.galrivex.microtesk.model.metadata.MetaOperation;
import ru.galrivex.microtesk.model.powerpc.TypeDefs;

public final class sth extends MetaOperation
{
    private static sth instance = null;
    
    /**
     * The first call builds the object; later calls return the same reference.
     */
    public static sth get()
    {
        if ( null == instance ) 
            instance = new sth();
        return instance;
    }

    private sth()
    {
        // Four false flags, then two true and 64, under the labels "sth".
        super( "sth", 
           "sth", 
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
        // INOUT means "ra" is both an input and an output.
        addArgument(new MetaArgument( "ra",
                          R.get(),
                          ArgumentMode.INOUT));
        
        // Registers the nested operation once the arguments are in place.
        addShortcut( "#root" ,
                instruction_sth.get());
    }
    
    /**
     * Same name and trailing values as the outer object, but kind "instruction" with its first
     * three flags true.
     */
    private static final class instruction_sth extends MetaOperation
    {
        private static instruction_sth instance = null;
        
        public static instruction_sth get()
        {
            if ( null == instance ) 
                instance = new instruction_sth();
            return instance;
        }

        private instruction_sth()
        {
            super( "sth", 
                   "instruction", 
                   true, 
                   true, 
                   true, 
                   false, 
                   true, 
                   true, 
                   64);

            // Argument order matches the outer list: "rs", "D", "ra".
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
