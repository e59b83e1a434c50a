/*
 * Builds the metadata for "srwi", a variant that takes an immediate operand in place of a second
 * source register. The outer object lists "ra" as output, "rs" as input and "n" typed by
 * TypeDefs.SHIFT. Through "#root" it links to a nested "instruction" operation with that same
 * argument list. srwi.get() creates the outer object, and its constructor then obtains the nested
 * singleton.
 */
package ru.galrivex.microtesk.model.powerpc.metadata;

import ru.galrivex.microtesk.model.ArgumentMode;
import ru.galrivex.microtesk.model.metadata.MetaArgument;
import ru.galrivex.microtesk.model.metadata.MetaOperation;
import ru.galrivex.microtesk.model.powerpc.TypeDefs;

public final class srwi extends MetaOperation
{
    private static srwi instance = null;
    
    /**
     * The first call constructs the object; every later call returns the stored reference.
     */
    public static srwi get()
    {
        if ( null == instance ) 
            instance = new srwi();
        return instance;
    }

    private srwi()
    {
        // Labels "srwi"; all flags false and final value 0.
        super( "srwi", 
           "srwi", 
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
        // "n" is given a type but no ArgumentMode, unlike the register arguments.
        addArgument(new MetaArgument( "n",
                          TypeDefs.SHIFT));
        
        // Runs last, so the shortcut is added after all three arguments exist.
        addShortcut( "#root" ,
                instruction_srwi.get());
    }
    
    /**
     * Named "srwi" with kind "instruction" and first three flags true; it is private and reached
     * only through the outer shortcut.
     */
    private static final class instruction_srwi extends MetaOperation
    {
        private static instruction_srwi instance = null;
        
        public static instruction_srwi get()
        {
            if ( null == instance ) 
                instance = new instruction_srwi();
            return instance;
        }

        private instruction_srwi()
        {
            super( "srwi", 
                   "instruction", 
                   true, 
                   true, 
                   true, 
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
            // Mirrors the outer "n" declaration: same SHIFT type and no mode.
            addArgument(new MetaArgument( "n",
                                          TypeDefs.SHIFT));
        }
    }

}
