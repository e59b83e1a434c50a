/*
 * Describes an operation with no arguments as a singleton that builds itself on the first get()
 * call. It attaches a nested instruction description, also without arguments, under the "#root"
 * shortcut.
 */
package ru.galrivex.microtesk.model.mips64.metadata;

import ru.galrivex.microtesk.model.metadata.MetaOperation;

public final class deret extends MetaOperation 
{
    private static deret instance = null;

    public static deret get()
    {
        if(null == instance)
        {
            instance = new deret();
        }
        return instance;
    }

    private deret()
    {
        super("deret", "deret", false, false, false, false, false, false, 0);
        
        // The nested get() runs inside this constructor, so both singletons exist once deret.get()
        // has returned.
        addShortcut("#root", instruction_deret.get());        
    }
    
    private static final class instruction_deret extends MetaOperation
    {
        private static instruction_deret instance = null;

        public static instruction_deret get()
        {
            if(null == instance)
            {
                instance = new instruction_deret();
            }
            return instance;
        }
                
        private instruction_deret()
        {
            super("deret", "instruction", true, true, true, false, false, false, 0);
        
        }
    }
}
