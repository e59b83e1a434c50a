/*
 * Describes an operation that reads rs and both reads and writes rt, each typed by R.get(), with
 * pos and size given as Type.CARD(5) values. get() builds it once, together with the nested
 * instruction description registered as "#root".
 */
package ru.galrivex.microtesk.model.mips64.metadata;

import ru.galrivex.microtesk.model.ArgumentMode;
import ru.galrivex.microtesk.model.data.Type;
import ru.galrivex.microtesk.model.metadata.MetaArgument;
import ru.galrivex.microtesk.model.metadata.MetaOperation;

public final class dins extends MetaOperation 
{
    private static dins instance = null;

    public static dins get()
    {
        if(null == instance)
        {
            instance = new dins();
        }
        return instance;
    }

    private dins()
    {
        super("dins", "dins", false, false, false, false, false, false, 0);
        
        addArgument(new MetaArgument("rt", R.get(), ArgumentMode.INOUT));
        addArgument(new MetaArgument("rs", R.get(), ArgumentMode.IN));
        // pos and size use the two-argument MetaArgument constructor and so take no ArgumentMode,
        // unlike the register arguments.
        addArgument(new MetaArgument("pos", Type.CARD(5)));
        addArgument(new MetaArgument("size", Type.CARD(5)));

        addShortcut("#root", instruction_dins.get());        
    }
    
    private static final class instruction_dins extends MetaOperation
    {
        private static instruction_dins instance = null;

        public static instruction_dins get()
        {
            if(null == instance)
            {
                instance = new instruction_dins();
            }
            return instance;
        }
                
        private instruction_dins()
        {
            // The nested description must keep the four arguments in this order with the same
            // types; dinsm's nested description differs from it only in size being Type.CARD(6).
            super("dins", "instruction", true, true, true, false, false, false, 0);
        
            addArgument(new MetaArgument("rt", R.get(), ArgumentMode.INOUT));
            addArgument(new MetaArgument("rs", R.get(), ArgumentMode.IN));
            addArgument(new MetaArgument("pos", Type.CARD(5)));
            addArgument(new MetaArgument("size", Type.CARD(5)));
        }
    }
}
