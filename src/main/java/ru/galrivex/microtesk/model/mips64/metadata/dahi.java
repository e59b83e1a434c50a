/*
 * Describes an operation whose single register argument rs, typed by R.get(), is both read and
 * written, plus an immediate of TypeDefs.SHORT. get() builds it once and links the nested
 * instruction description as "#root".
 */
package ru.galrivex.microtesk.model.mips64.metadata;

import ru.galrivex.microtesk.model.ArgumentMode;
import ru.galrivex.microtesk.model.metadata.MetaArgument;
import ru.galrivex.microtesk.model.metadata.MetaOperation;
import ru.galrivex.microtesk.model.mips64.TypeDefs;

public final class dahi extends MetaOperation 
{
    /**
     * Null until the first get() call, then holds the one instance the private constructor allows.
     */
    private static dahi instance = null;

    public static dahi get()
    {
        if(null == instance)
        {
            instance = new dahi();
        }
        return instance;
    }

    private dahi()
    {
        super("dahi", "dahi", false, false, false, false, false, false, 0);
        
        addArgument(new MetaArgument("rs", R.get(), ArgumentMode.INOUT));
        addArgument(new MetaArgument("immediate", TypeDefs.SHORT));

        addShortcut("#root", instruction_dahi.get());        
    }
    
    private static final class instruction_dahi extends MetaOperation
    {
        private static instruction_dahi instance = null;

        public static instruction_dahi get()
        {
            if(null == instance)
            {
                instance = new instruction_dahi();
            }
            return instance;
        }
                
        private instruction_dahi()
        {
            super("dahi", "instruction", true, true, true, false, false, false, 0);
        
            // Mirrors the outer argument list in the same order and modes, so edits to one list
            // belong in the other.
            addArgument(new MetaArgument("rs", R.get(), ArgumentMode.INOUT));
            addArgument(new MetaArgument("immediate", TypeDefs.SHORT));
        }
    }
}
