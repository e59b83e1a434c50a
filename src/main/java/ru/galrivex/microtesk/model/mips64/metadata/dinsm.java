/*
 * Describes an operation with the same argument shape as dins: an INOUT rt, an IN rs and a
 * Type.CARD(5) pos, except that size is Type.CARD(6). The outer description and the nested
 * instruction one are lazy singletons linked by "#root".
 */
package ru.galrivex.microtesk.model.mips64.metadata;

import ru.galrivex.microtesk.model.ArgumentMode;
import ru.galrivex.microtesk.model.data.Type;
import ru.galrivex.microtesk.model.metadata.MetaArgument;
import ru.galrivex.microtesk.model.metadata.MetaOperation;

public final class dinsm extends MetaOperation 
{
    /**
     * Filled on the first get() call and returned unchanged afterwards.
     */
    private static dinsm instance = null;

    public static dinsm get()
    {
        if(null == instance)
        {
            instance = new dinsm();
        }
        return instance;
    }

    private dinsm()
    {
        super("dinsm", "dinsm", false, false, false, false, false, false, 0);
        
        addArgument(new MetaArgument("rt", R.get(), ArgumentMode.INOUT));
        addArgument(new MetaArgument("rs", R.get(), ArgumentMode.IN));
        addArgument(new MetaArgument("pos", Type.CARD(5)));
        // Width 6 here versus 5 for pos and for dins's size; the nested description repeats
        // Type.CARD(6), and the two must be changed together.
        addArgument(new MetaArgument("size", Type.CARD(6)));

        addShortcut("#root", instruction_dinsm.get());        
    }
    
    private static final class instruction_dinsm extends MetaOperation
    {
        private static instruction_dinsm instance = null;

        public static instruction_dinsm get()
        {
            if(null == instance)
            {
                instance = new instruction_dinsm();
            }
            return instance;
        }
                
        private instruction_dinsm()
        {
            super("dinsm", "instruction", true, true, true, false, false, false, 0);
        
            addArgument(new MetaArgument("rt", R.get(), ArgumentMode.INOUT));
            addArgument(new MetaArgument("rs", R.get(), ArgumentMode.IN));
            addArgument(new MetaArgument("pos", Type.CARD(5)));
            addArgument(new MetaArgument("size", Type.CARD(6)));
        }
    }
}
