/*
 * Describes the operation "srw" as metadata. A lazily created outer object declares three register
 * arguments: "ra" is written, and "rs" and "rb" are read. Under the key "#root" it links to a
 * nested operation of kind "instruction" that repeats the same arguments. The first call to
 * srw.get() builds the outer object, and its constructor calls instruction_srw.get(), so both
 * objects exist after that one call.
 */
package ru.galrivex.microtesk.model.powerpc.metadata;

import ru.galrivex.microtesk.model.ArgumentMode;
import ru.galrivex.microtesk.model.metadata.MetaArgument;
import ru.galrivex.microtesk.model.metadata.MetaOperation;

public final class srw extends MetaOperation
{
    private static srw instance = null;
    
    /**
     * Creates the single instance on the first call and returns that same object on every later
     * call.
     */
    public static srw get()
    {
        if ( null == instance ) 
            instance = new srw();
        return instance;
    }

    private srw()
    {
        // Both labels are "srw", all six flags are false and the final value is 0, which sets it
        // apart from the nested operation.
        super( "srw", 
           "srw", 
           false, 
           false, 
           false, 
           false, 
           false, 
           false, 
           0);

        addArgument(new MetaArgument( "ra",
                          R.get(),
                          ArgumentMode.OUT));
        addArgument(new MetaArgument( "rs",
                          R.get(),
                          ArgumentMode.IN));
        addArgument(new MetaArgument( "rb",
                          R.get(),
                          ArgumentMode.IN));
        
        // Runs after the arguments are added, and this call is what first creates the nested
        // operation.
        addShortcut( "#root" ,
                instruction_srw.get());
    }
    
    /**
     * Same name as the outer class but of kind "instruction", with its first three flags true; it
     * is private and reached from the outer object through "#root".
     */
    private static final class instruction_srw extends MetaOperation
    {
        private static instruction_srw instance = null;
        
        public static instruction_srw get()
        {
            if ( null == instance ) 
                instance = new instruction_srw();
            return instance;
        }

        private instruction_srw()
        {
            super( "srw", 
                   "instruction", 
                   true, 
                   true, 
                   true, 
                   false, 
                   false, 
                   false, 
                   0);

            // Repeats the outer argument list in the same order and modes, so the two descriptions
            // match name for name.
            addArgument(new MetaArgument( "ra",
                                          R.get(),
                                          ArgumentMode.OUT));
            addArgument(new MetaArgument( "rs",
                                          R.get(),
                                          ArgumentMode.IN));
            addArgument(new MetaArgument( "rb",
                                          R.get(),
                                          ArgumentMode.IN));
        }
    }

}
