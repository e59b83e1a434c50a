/*
 * Gives the metadata for "srw_d". The outer object takes register arguments "ra" (written), "rs"
 * (read) and "rb" (read). It points through the "#root" shortcut to a private nested operation
 * labeled "instruction" that declares the same three arguments. Both objects are lazy singletons,
 * and the outer constructor triggers creation of the inner one. Apart from the name "srw_d", the
 * layout is identical to the "srw" description.
 */
package ru.galrivex.microtesk.model.powerpc.metadata;

import ru.galrivex.microtesk.model.ArgumentMode;
import ru.galrivex.microtesk.model.metadata.MetaArgument;
import ru.galrivex.microtesk.model.metadata.MetaOperation;

public final class srw_d extends MetaOperation
{
    private static srw_d instance = null;
    
    /**
     * Builds the object only when instance is still null, so repeated calls share a single
     * description.
     */
    public static srw_d get()
    {
        if ( null == instance ) 
            instance = new srw_d();
        return instance;
    }

    private srw_d()
    {
        // Name and label are both "srw_d"; every flag is false and the trailing count is 0.
        super( "srw_d", 
           "srw_d", 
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
        
        // Attaches the nested operation under "#root" once the argument list is complete.
        addShortcut( "#root" ,
                instruction_srw_d.get());
    }
    
    /**
     * Holds the same name, but with kind "instruction" and the first three flags true; the
     * remaining flags and 0 match the outer object.
     */
    private static final class instruction_srw_d extends MetaOperation
    {
        private static instruction_srw_d instance = null;
        
        public static instruction_srw_d get()
        {
            if ( null == instance ) 
                instance = new instruction_srw_d();
            return instance;
        }

        private instruction_srw_d()
        {
            super( "srw_d", 
                   "instruction", 
                   true, 
                   true, 
                   true, 
                   false, 
                   false, 
                   false, 
                   0);

            // Declared in the outer order, with "ra" as output and the other two as inputs.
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
