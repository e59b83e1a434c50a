package ru.galrivex.microtesk.model.powerpc.metadata;

import ru.galrivex.microtesk.model.data.Type;
import ru.galrivex.microtesk.model.metadata.MetaArgument;
import ru.galrivex.microtesk.model.metadata.MetaOperation;
import ru.galrivex.microtesk.model.powerpc.TypeDefs;

/**
 * Declares the "bclr" descriptor as a lazy singleton with BO_op and BI typed TypeDefs.SHIFT and BH
 * typed Type.CARD(2). Construction also creates the nested instruction_bclr singleton and stores
 * it under "#root". That nested descriptor uses "instruction" as its second name, true first three
 * flags and the identical argument list.
 */
public final class bclr extends MetaOperation {

    private static bclr instance = null;
    public static bclr get()
    {
        if(null == instance)
            instance = new bclr();
        return instance;
    }
    private bclr()
    {
        super("bclr", "bclr", false, false, false, false, false, false, 0);
        addArgument(new MetaArgument("BO_op", TypeDefs.SHIFT));
        addArgument(new MetaArgument("BI", TypeDefs.SHIFT));
        // BH is built with Type.CARD(2), while the other two arguments share TypeDefs.SHIFT.
        addArgument(new MetaArgument("BH", Type.CARD(2)));
        addShortcut("#root", instruction_bclr.get());
    }
    private static final class instruction_bclr extends MetaOperation {
    
        private static instruction_bclr instance = null;
        public static instruction_bclr get()
        {
            if(null == instance)
                instance = new instruction_bclr();
            return instance;
        }
        private instruction_bclr()
        {
            super("bclr", "instruction", true, true, true, false, false, false, 0);
            addArgument(new MetaArgument("BO_op", TypeDefs.SHIFT));
            addArgument(new MetaArgument("BI", TypeDefs.SHIFT));
            addArgument(new MetaArgument("BH", Type.CARD(2)));
        }
    }
}
