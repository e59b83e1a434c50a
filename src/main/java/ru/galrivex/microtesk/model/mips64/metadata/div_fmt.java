/*
 * Describes an operation with four arguments: op_fmt, typed by FMT_FORMAT.get() with mode NA, an
 * output fd, and inputs fs and ft, all three typed by FR.get(). Like the other descriptions here
 * it is built once by get(), which also creates the nested instruction description registered
 * under "#root".
 */
package ru.galrivex.microtesk.model.mips64.metadata;

import ru.galrivex.microtesk.model.ArgumentMode;
import ru.galrivex.microtesk.model.metadata.MetaArgument;
import ru.galrivex.microtesk.model.metadata.MetaOperation;

public final class div_fmt extends MetaOperation 
{
    private static div_fmt instance = null;

    public static div_fmt get()
    {
        if(null == instance)
        {
            instance = new div_fmt();
        }
        return instance;
    }

    private div_fmt()
    {
        super("div_fmt", "div_fmt", false, false, false, false, false, false, 0);
        
        // op_fmt comes first and uses ArgumentMode.NA, unlike the three register arguments; the
        // nested list keeps this same order.
        addArgument(new MetaArgument("op_fmt", FMT_FORMAT.get(), ArgumentMode.NA));
        addArgument(new MetaArgument("fd", FR.get(), ArgumentMode.OUT));
        addArgument(new MetaArgument("fs", FR.get(), ArgumentMode.IN));
        addArgument(new MetaArgument("ft", FR.get(), ArgumentMode.IN));

        addShortcut("#root", instruction_div_fmt.get());        
    }
    
    private static final class instruction_div_fmt extends MetaOperation
    {
        private static instruction_div_fmt instance = null;

        public static instruction_div_fmt get()
        {
            if(null == instance)
            {
                instance = new instruction_div_fmt();
            }
            return instance;
        }
                
        private instruction_div_fmt()
        {
            // Only the second name and the first three flags differ from the outer super call; the
            // arguments are identical.
            super("div_fmt", "instruction", true, true, true, false, false, false, 0);
        
            addArgument(new MetaArgument("op_fmt", FMT_FORMAT.get(), ArgumentMode.NA));
            addArgument(new MetaArgument("fd", FR.get(), ArgumentMode.OUT));
            addArgument(new MetaArgument("fs", FR.get(), ArgumentMode.IN));
            addArgument(new MetaArgument("ft", FR.get(), ArgumentMode.IN));
        }
    }
}
