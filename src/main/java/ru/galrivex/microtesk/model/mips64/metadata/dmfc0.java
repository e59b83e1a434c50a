/*
 * Describes an operation writing rt, typed by R.get(), and taking rd as Type.CARD(5) and sel as
 * Type.CARD(3), neither with a mode. get() creates the singleton on first use, along with the
 * nested instruction description linked as "#root".
 */
package ru.galrivex.microtesk.model.mips64.metadata;

import ru.galrivex.microtesk.model.ArgumentMode;
import ru.galrivex.microtesk.model.data.Type;
import ru.galrivex.microtesk.model.metadata.MetaArgument;
import ru.galrivex.microtesk.model.metadata.MetaOperation;

public final class dmfc0 extends MetaOperation 
{
    private static dmfc0 instance = null;

    public static dmfc0 get()
    {
        if(null == instance)
        {
            instance = new dmfc0();
        }
        return instance;
    }

    private dmfc0()
    {
        super("dmfc0", "dmfc0", false, false, false, false, false, false, 0);
        
        addArgument(new MetaArgument("rt", R.get(), ArgumentMode.OUT));
        // rd is a plain Type.CARD(5) value here, not an R.get() register; dmfc0_2 uses these same
        // two arguments but without sel.
        addArgument(new MetaArgument("rd", Type.CARD(5)));
        addArgument(new MetaArgument("sel", Type.CARD(3)));

        addShortcut("#root", instruction_dmfc0.get());        
    }
    
    private static final class instruction_dmfc0 extends MetaOperation
    {
        private static instruction_dmfc0 instance = null;

        public static instruction_dmfc0 get()
        {
            if(null == instance)
            {
                instance = new instruction_dmfc0();
            }
            return instance;
        }
                
        private instruction_dmfc0()
        {
            // Flags and argument list follow the outer description, with the first three flags
            // set.
            super("dmfc0", "instruction", true, true, true, false, false, false, 0);
        
            addArgument(new MetaArgument("rt", R.get(), ArgumentMode.OUT));
            addArgument(new MetaArgument("rd", Type.CARD(5)));
            addArgument(new MetaArgument("sel", Type.CARD(3)));
        }
    }
}
