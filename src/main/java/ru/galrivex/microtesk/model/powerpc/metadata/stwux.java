/*
 * Describes "stwux" with three register operands: "rs" read, "ra" read and written, and "rb" read.
 * The outer object and the nested "instruction" operation under "#root" declare them in that
 * order. Both end with two true flags and the value 64. The first stwux.get() call builds the
 * outer singleton, whose constructor creates the nested one.
 */
package ru.galrivex.microtesk.model.powerpc.metadata;

import ru.galrivex.microtesk.model.ArgumentMode;
import ru.galrivex.microtesk.model.metadata.MetaArgument;
import ru.galrivex.microtesk.model.metadata.MetaOperation;

public final class stwux extends MetaOperation
{
    private static stwux instance = null;
    
    /**
     * Builds on the first call and returns that same object on every later call.
     */
    public static stwux get()
    {
        if ( null == instance ) 
            instance = new stwux();
        return instance;
    }

    private stwux()
    {
        // Labels "stwux"; the last two flags are true, the others false, and the final value is
        // 64.
        super( "stwux", 
           "stwux", 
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
        // "ra" sits between the two input registers and is marked INOUT.
        addArgument(new MetaArgument( "ra",
                          R.get(),
                          ArgumentMode.INOUT));
        addArgument(new MetaArgument( "rb",
                          R.get(),
                          ArgumentMode.IN));
        
        // Final step of construction, which triggers creation of the nested operation.
        addShortcut( "#root" ,
                instruction_stwux.get());
    }
    
    /**
     * Private, of kind "instruction", with the first three flags true; it is reached through the
     * outer shortcut.
     */
    private static final class instruction_stwux extends MetaOperation
    {
        private static instruction_stwux instance = null;
        
        public static instruction_stwux get()
        {
            if ( null == instance ) 
                instance = new instruction_stwux();
            return instance;
        }

        private instruction_stwux()
        {
            super( "stwux", 
                   "instruction", 
                   true, 
                   true, 
                   true, 
                   false, 
                   true, 
                   true, 
                   64);

            // Matches the outer list in order and mode.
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
