/*
 * Describes an operation taking an output rt and an input rs, both typed by R.get(), and an
 * immediate of TypeDefs.SHORT. It is a lazily built singleton that registers a nested instruction
 * description with the same arguments under the "#root" shortcut.
 */
package ru.galrivex.microtesk.model.mips64.metadata;

import ru.galrivex.microtesk.model.ArgumentMode;
import ru.galrivex.microtesk.model.metadata.MetaArgument;
import ru.galrivex.microtesk.model.metadata.MetaOperation;
import ru.galrivex.microtesk.model.mips64.TypeDefs;

public final class daddi extends MetaOperation 
{
    private static daddi instance = null;

    public static daddi get()
    {
        if(null == instance)
        {
            instance = new daddi();
        }
        return instance;
    }

    private daddi()
    {
        // Only this description sets the fourth flag; the nested one clears it and instead sets
        // the first three.
        super("daddi", "daddi", false, false, false, true, false, false, 0);
        
        addArgument(new MetaArgument("rt", R.get(), ArgumentMode.OUT));
        addArgument(new MetaArgument("rs", R.get(), ArgumentMode.IN));
        addArgument(new MetaArgument("immediate", TypeDefs.SHORT));

        // Calling instruction_daddi.get() here builds the nested singleton on first use, so one
        // outer get() creates both objects.
        addShortcut("#root", instruction_daddi.get());        
    }
    
    private static final class instruction_daddi extends MetaOperation
    {
        private static instruction_daddi instance = null;

        public static instruction_daddi get()
        {
            if(null == instance)
            {
                instance = new instruction_daddi();
            }
            return instance;
        }
                
        private instruction_daddi()
        {
            super("daddi", "instruction", true, true, true, false, false, false, 0);
        
            addArgument(new MetaArgument("rt", R.get(), ArgumentMode.OUT));
            addArgument(new MetaArgument("rs", R.get(), ArgumentMode.IN));
            addArgument(new MetaArgument("immediate", TypeDefs.SHORT));
        }
    }
}
