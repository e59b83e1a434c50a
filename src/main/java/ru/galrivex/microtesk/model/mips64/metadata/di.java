/*
 * Describes an operation with a single output register argument rt, typed by R.get(). It is held
 * as a lazily created singleton that links a nested instruction description of the same shape
 * through the "#root" shortcut.
 */
package ru.galrivex.microtesk.model.mips64.metadata;

import ru.galrivex.microtesk.model.ArgumentMode;
import ru.galrivex.microtesk.model.metadata.MetaArgument;
import ru.galrivex.microtesk.model.metadata.MetaOperation;

public final class di extends MetaOperation 
{
    private static di instance = null;

    /**
     * Returns the same object on every call after the first; the first call runs the constructor,
     * which also creates the nested description and its single argument.
     */
    public static di get()
    {
        if(null == instance)
        {
            instance = new di();
        }
        return instance;
    }

    private di()
    {
        super("di", "di", false, false, false, false, false, false, 0);
        
        addArgument(new MetaArgument("rt", R.get(), ArgumentMode.OUT));

        addShortcut("#root", instruction_di.get());        
    }
    
    private static final class instruction_di extends MetaOperation
    {
        private static instruction_di instance = null;

        public static instruction_di get()
        {
            if(null == instance)
            {
                instance = new instruction_di();
            }
            return instance;
        }
                
        private instruction_di()
        {
            super("di", "instruction", true, true, true, false, false, false, 0);
        
            addArgument(new MetaArgument("rt", R.get(), ArgumentMode.OUT));
        }
    }
}
