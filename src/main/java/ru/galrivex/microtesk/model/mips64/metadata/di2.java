/*
 * Describes an operation whose only argument, named bug and typed by R.get(), is registered with
 * ArgumentMode.NA rather than an input or output mode. The outer and nested descriptions are lazy
 * singletons joined by the "#root" shortcut.
 */
package ru.galrivex.microtesk.model.mips64.metadata;

import ru.galrivex.microtesk.model.ArgumentMode;
import ru.galrivex.microtesk.model.metadata.MetaArgument;
import ru.galrivex.microtesk.model.metadata.MetaOperation;

public final class di2 extends MetaOperation 
{
    private static di2 instance = null;

    public static di2 get()
    {
        if(null == instance)
        {
            instance = new di2();
        }
        return instance;
    }

    private di2()
    {
        super("di2", "di2", false, false, false, false, false, false, 0);
        
        // Passing NA keeps this argument out of IN, OUT and INOUT; the nested description repeats
        // the same mode, and the two must match.
        addArgument(new MetaArgument("bug", R.get(), ArgumentMode.NA));

        addShortcut("#root", instruction_di2.get());        
    }
    
    private static final class instruction_di2 extends MetaOperation
    {
        private static instruction_di2 instance = null;

        public static instruction_di2 get()
        {
            if(null == instance)
            {
                instance = new instruction_di2();
            }
            return instance;
        }
                
        private instruction_di2()
        {
            super("di2", "instruction", true, true, true, false, false, false, 0);
        
            addArgument(new MetaArgument("bug", R.get(), ArgumentMode.NA));
        }
    }
}
