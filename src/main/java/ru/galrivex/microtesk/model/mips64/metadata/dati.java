/*
 * Declares the metadata for an operation with one read-write register argument rs, typed by
 * R.get(), and a TypeDefs.SHORT immediate. It is kept as a lazily created singleton whose nested
 * instruction description is registered as the "#root" shortcut.
 */
package ru.galrivex.microtesk.model.mips64.metadata;

import ru.galrivex.microtesk.model.ArgumentMode;
import ru.galrivex.microtesk.model.metadata.MetaArgument;
import ru.galrivex.microtesk.model.metadata.MetaOperation;
import ru.galrivex.microtesk.model.mips64.TypeDefs;

public final class dati extends MetaOperation 
{
    private static dati instance = null;

    public static dati get()
    {
        if(null == instance)
        {
            instance = new dati();
        }
        return instance;
    }

    private dati()
    {
        // All six flags are false and the count is 0; the nested description differs only by
        // setting the first three flags and using "instruction" as its second name.
        super("dati", "dati", false, false, false, false, false, false, 0);
        
        addArgument(new MetaArgument("rs", R.get(), ArgumentMode.INOUT));
        addArgument(new MetaArgument("immediate", TypeDefs.SHORT));

        addShortcut("#root", instruction_dati.get());        
    }
    
    private static final class instruction_dati extends MetaOperation
    {
        private static instruction_dati instance = null;

        public static instruction_dati get()
        {
            if(null == instance)
            {
                instance = new instruction_dati();
            }
            return instance;
        }
                
        private instruction_dati()
        {
            super("dati", "instruction", true, true, true, false, false, false, 0);
        
            // Same arguments as the outer description, kept in step by hand.
            addArgument(new MetaArgument("rs", R.get(), ArgumentMode.INOUT));
            addArgument(new MetaArgument("immediate", TypeDefs.SHORT));
        }
    }
}
