/*
 * Describes dmfc22 as a lazily built singleton whose constructor registers rt and rd, both of type
 * R.get() with mode NA, and then links a nested instruction singleton under the "#root" shortcut.
 * The nested form passes the group name "instruction" with its first three flags true and repeats
 * the same two arguments in the same order.
 */
package ru.galrivex.microtesk.model.mips64.metadata;

import ru.galrivex.microtesk.model.ArgumentMode;
import ru.galrivex.microtesk.model.metadata.MetaArgument;
import ru.galrivex.microtesk.model.metadata.MetaOperation;

/**
 * Metadata for dmfc22. It is dmfc2 without the sel field.
 */
public final class dmfc22 extends MetaOperation 
{
    private static dmfc22 instance = null;

    /**
     * Builds the instance on the first call only, so the arguments are registered once and every
     * later call returns that same object.
     */
    public static dmfc22 get()
    {
        if(null == instance)
        {
            instance = new dmfc22();
        }
        return instance;
    }

    private dmfc22()
    {
        super("dmfc22", "dmfc22", false, false, false, false, false, false, 0);
        
        // Both register operands keep mode NA, matching dmfc2.
        addArgument(new MetaArgument("rt", R.get(), ArgumentMode.NA));
        addArgument(new MetaArgument("rd", R.get(), ArgumentMode.NA));

        // Calling instruction_dmfc22.get() here builds the nested singleton while the outer one is
        // being constructed.
        addShortcut("#root", instruction_dmfc22.get());        
    }
    
    private static final class instruction_dmfc22 extends MetaOperation
    {
        private static instruction_dmfc22 instance = null;

        public static instruction_dmfc22 get()
        {
            if(null == instance)
            {
                instance = new instruction_dmfc22();
            }
            return instance;
        }
                
        private instruction_dmfc22()
        {
            // The nested form declares the same two NA registers and nothing more.
            super("dmfc22", "instruction", true, true, true, false, false, false, 0);
        
            addArgument(new MetaArgument("rt", R.get(), ArgumentMode.NA));
            addArgument(new MetaArgument("rd", R.get(), ArgumentMode.NA));
        }
    }
}
