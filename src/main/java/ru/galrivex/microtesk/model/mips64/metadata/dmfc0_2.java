/*
 * Describes the dmfc0 argument list without sel: an output rt typed by R.get() and rd as
 * Type.CARD(5). It is kept as a lazily built singleton whose nested instruction description is
 * registered as "#root".
 */
package ru.galrivex.microtesk.model.mips64.metadata;

import ru.galrivex.microtesk.model.ArgumentMode;
import ru.galrivex.microtesk.model.data.Type;
import ru.galrivex.microtesk.model.metadata.MetaArgument;
import ru.galrivex.microtesk.model.metadata.MetaOperation;

public final class dmfc0_2 extends MetaOperation 
{
    /**
     * Null until get() first runs; from then on the same object is returned.
     */
    private static dmfc0_2 instance = null;

    public static dmfc0_2 get()
    {
        if(null == instance)
        {
            instance = new dmfc0_2();
        }
        return instance;
    }

    private dmfc0_2()
    {
        super("dmfc0_2", "dmfc0_2", false, false, false, false, false, false, 0);
        
        addArgument(new MetaArgument("rt", R.get(), ArgumentMode.OUT));
        addArgument(new MetaArgument("rd", Type.CARD(5)));

        // Building the nested description here means a single dmfc0_2.get() call sets up both
        // singletons.
        addShortcut("#root", instruction_dmfc0_2.get());        
    }
    
    private static final class instruction_dmfc0_2 extends MetaOperation
    {
        private static instruction_dmfc0_2 instance = null;

        public static instruction_dmfc0_2 get()
        {
            if(null == instance)
            {
                instance = new instruction_dmfc0_2();
            }
            return instance;
        }
                
        private instruction_dmfc0_2()
        {
            super("dmfc0_2", "instruction", true, true, true, false, false, false, 0);
        
            // Must stay identical to the outer argument list, in order and types.
            addArgument(new MetaArgument("rt", R.get(), ArgumentMode.OUT));
            addArgument(new MetaArgument("rd", Type.CARD(5)));
        }
    }
}
