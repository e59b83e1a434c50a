/*
 * Gives the metadata for "stwx". Register "rs" is read, "ra" is read and written, and "rb" is
 * read. The outer object and its nested "instruction" operation, linked by "#root", declare this
 * same list. Both set the last two flags true and pass 64. One call to stwx.get() creates both
 * lazy singletons, because the outer constructor calls instruction_stwx.get().
 */
package ru.galrivex.microtesk.model.powerpc.metadata;

import ru.galrivex.microtesk.model.ArgumentMode;
import ru.galrivex.microtesk.model.metadata.MetaArgument;
import ru.galrivex.microtesk.model.metadata.MetaOperation;

public final class stwx extends MetaOperation
{
    private static stwx instance = null;
    
    /**
     * Lazily creates the single instance and returns it afterwards.
     */
    public static stwx get()
    {
        if ( null == instance ) 
            instance = new stwx();
        return instance;
    }

    private stwx()
    {
        // Both labels "stwx"; four false flags, then two true, then 64.
        super( "stwx", 
           "stwx", 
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
        // INOUT marks "ra" as both read and written.
        addArgument(new MetaArgument( "ra",
                          R.get(),
                          ArgumentMode.INOUT));
        addArgument(new MetaArgument( "rb",
                          R.get(),
                          ArgumentMode.IN));
        
        // Runs after the arguments are added and creates the nested operation on the first call.
        addShortcut( "#root" ,
                instruction_stwx.get());
    }
    
    /**
     * Kind "instruction" with the first three flags true; the remaining flags and 64 equal the
     * outer values.
     */
    private static final class instruction_stwx extends MetaOperation
    {
        private static instruction_stwx instance = null;
        
        public static instruction_stwx get()
        {
            if ( null == instance ) 
                instance = new instruction_stwx();
            return instance;
        }

        private instruction_stwx()
        {
            super( "stwx", 
                   "instruction", 
                   true, 
                   true, 
                   true, 
                   false, 
                   true, 
                   true, 
                   64);

            // Same three registers in the outer order: "rs" IN, "ra" INOUT, "rb" IN.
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
