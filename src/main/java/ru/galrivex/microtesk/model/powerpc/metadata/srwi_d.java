/*
 * Provides the metadata for "srwi_d". Register "ra" is written, "rs" is read, and "n" is typed by
 * TypeDefs.SHIFT without a mode. The outer object maps the "#root" key to a private nested
 * operation of kind "instruction" carrying the same three arguments. Both objects are created
 * lazily on the first srwi_d.get() call, because the outer constructor calls the nested get().
 */
package ru.galrivex.microtesk.model.powerpc.metadata;

import ru.galrivex.microtesk.model.ArgumentMode;
import ru.galrivex.microtesk.model.metadata.MetaArgument;
import ru.galrivex.microtesk.model.metadata.MetaOperation;
import ru.galrivex.microtesk.model.powerpc.TypeDefs;

public final class srwi_d extends MetaOperation
{
    private static srwi_d instance = null;
    
    /**
     * Lazily creates the one instance; later calls skip construction.
     */
    public static srwi_d get()
    {
        if ( null == instance ) 
            instance = new srwi_d();
        return instance;
    }

    private srwi_d()
    {
        // Uses "srwi_d" for both labels, with all six flags false and 0 at the end.
        super( "srwi_d", 
           "srwi_d", 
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
        addArgument(new MetaArgument( "n",
                          TypeDefs.SHIFT));
        
        // Completes construction by registering the nested operation under "#root".
        addShortcut( "#root" ,
                instruction_srwi_d.get());
    }
    
    /**
     * Same name, kind "instruction"; only the first three flags differ from the outer object, and
     * they are true here.
     */
    private static final class instruction_srwi_d extends MetaOperation
    {
        private static instruction_srwi_d instance = null;
        
        public static instruction_srwi_d get()
        {
            if ( null == instance ) 
                instance = new instruction_srwi_d();
            return instance;
        }

        private instruction_srwi_d()
        {
            super( "srwi_d", 
                   "instruction", 
                   true, 
                   true, 
                   true, 
                   false, 
                   false, 
                   false, 
                   0);

            // Argument order and modes copy the outer list exactly.
            addArgument(new MetaArgument( "ra",
                                          R.get(),
                                          ArgumentMode.OUT));
            addArgument(new MetaArgument( "rs",
                                          R.get(),
                                          ArgumentMode.IN));
            addArgument(new MetaArgument( "n",
                                          TypeDefs.SHIFT));
        }
    }

}
