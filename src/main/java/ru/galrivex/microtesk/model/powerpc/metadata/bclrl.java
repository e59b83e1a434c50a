/*
 * Provides the "bclrl" singleton descriptor with BO_op and BI typed TypeDefs.SHIFT and BH typed
 * Type.CARD(2), and links the nested instruction_bclrl singleton under "#root". The nested
 * descriptor is named "bclrl"/"instruction", passes true for its first three flags and declares
 * the same three arguments in the same order.
 */
package ru.galrivex.microtesk.model.powerpc.metadata;

import ru.galrivex.microtesk.model.data.Type;
import ru.galrivex.microtesk.model.metadata.MetaArgument;
import ru.galrivex.microtesk.model.metadata.MetaOperation;
import ru.galrivex.microtesk.model.powerpc.TypeDefs;

public final class bclrl extends MetaOperation {

    private static bclrl instance = null;
    public static bclrl get()
    {
        if(null == instance)
            instance = new bclrl();
        return instance;
    }
    private bclrl()
    {
        super("bclrl", "bclrl", false, false, false, false, false, false, 0);
        addArgument(new MetaArgument("BO_op", TypeDefs.SHIFT));
        addArgument(new MetaArgument("BI", TypeDefs.SHIFT));
        addArgument(new MetaArgument("BH", Type.CARD(2)));
        addShortcut("#root", instruction_bclrl.get());
    }
    private static final class instruction_bclrl extends MetaOperation {
    
        private static instruction_bclrl instance = null;
        public static instruction_bclrl get()
        {
            if(null == instance)
                instance = new instruction_bclrl();
            return instance;
        }
        private instruction_bclrl()
        {
            // Compared with the outer super call, only the second string and the first three flags
            // change here.
            super("bclrl", "instruction", true, true, true, false, false, false, 0);
            addArgument(new MetaArgument("BO_op", TypeDefs.SHIFT));
            addArgument(new MetaArgument("BI", TypeDefs.SHIFT));
            addArgument(new MetaArgument("BH", Type.CARD(2)));
        }
    }
}
