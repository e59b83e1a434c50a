/*
 * Describes an operation whose registers rt and rd, both typed by R.get(), are registered with
 * ArgumentMode.NA, followed by sel as Type.CARD(3). get() builds it once with the nested
 * instruction description linked as "#root".
 */
package ru.galrivex.microtesk.model.mips64.metadata;

import ru.galrivex.microtesk.model.ArgumentMode;
import ru.galrivex.microtesk.model.data.Type;
import ru.galrivex.microtesk.model.metadata.MetaArgument;
import ru.galrivex.microtesk.model.metadata.MetaOperation;

public final class dmfc2 extends MetaOperation 
{
    private static dmfc2 instance = null;

    public static dmfc2 get()
    {
        if(null == instance)
        {
            instance = new dmfc2();
        }
        return instance;
    }

    private dmfc2()
    {
        super("dmfc2", "dmfc2", false, false, false, false, false, false, 0);
        
        // Unlike dmfc0, where rt is OUT and rd is Type.CARD(5), both register arguments here use
        // R.get() with mode NA.
        addArgument(new MetaArgument("rt", R.get(), ArgumentMode.NA));
        addArgument(new MetaArgument("rd", R.get(), ArgumentMode.NA));
        addArgument(new MetaArgument("sel", Type.CARD(3)));

        addShortcut("#root", instruction_dmfc2.get());        
    }
    
    private static final class instruction_dmfc2 extends MetaOperation
    {
        private static instruction_dmfc2 instance = null;

        public static instruction_dmfc2 get()
        {
            if(null == instance)
            {
                instance = new instruction_dmfc2();
            }
            return instance;
        }
                
        private instruction_dmfc2()
        {
            super("dmfc2", "instruction", true, true, true, false, false, false, 0);
        
            // The nested description keeps both NA modes and sel's width in step with the outer
            // one.
            addArgument(new MetaArgument("rt", R.get(), ArgumentMode.NA));
            addArgument(new MetaArgument("rd", R.get(), ArgumentMode.NA));
            addArgument(new MetaArgument("sel", Type.CARD(3)));
        }
    }
}
