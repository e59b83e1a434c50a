/*
 * Describes an operation that writes rt, typed by R.get(), from the input fs, typed by FR.get().
 * It is a singleton created on the first get() together with its nested instruction description
 * under the "#root" shortcut.
 */
package ru.galrivex.microtesk.model.mips64.metadata;

import ru.galrivex.microtesk.model.ArgumentMode;
import ru.galrivex.microtesk.model.metadata.MetaArgument;
import ru.galrivex.microtesk.model.metadata.MetaOperation;

public final class dmfc1 extends MetaOperation 
{
    private static dmfc1 instance = null;

    public static dmfc1 get()
    {
        if(null == instance)
        {
            instance = new dmfc1();
        }
        return instance;
    }

    private dmfc1()
    {
        super("dmfc1", "dmfc1", false, false, false, false, false, false, 0);
        
        addArgument(new MetaArgument("rt", R.get(), ArgumentMode.OUT));
        // fs takes its type from FR.get() with mode IN, where dmfc0_2 passes its second argument
        // rd as Type.CARD(5) without a mode.
        addArgument(new MetaArgument("fs", FR.get(), ArgumentMode.IN));

        addShortcut("#root", instruction_dmfc1.get());        
    }
    
    private static final class instruction_dmfc1 extends MetaOperation
    {
        private static instruction_dmfc1 instance = null;

        public static instruction_dmfc1 get()
        {
            if(null == instance)
            {
                instance = new instruction_dmfc1();
            }
            return instance;
        }
                
        private instruction_dmfc1()
        {
            super("dmfc1", "instruction", true, true, true, false, false, false, 0);
        
            addArgument(new MetaArgument("rt", R.get(), ArgumentMode.OUT));
            addArgument(new MetaArgument("fs", FR.get(), ArgumentMode.IN));
        }
    }
}
