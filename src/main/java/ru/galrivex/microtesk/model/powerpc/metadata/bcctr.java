package ru.galrivex.microtesk.model.powerpc.metadata;

import ru.galrivex.microtesk.model.data.Type;
import ru.galrivex.microtesk.model.metadata.MetaArgument;
import ru.galrivex.microtesk.model.metadata.MetaOperation;
import ru.galrivex.microtesk.model.powerpc.TypeDefs;

/**
 * Defines the "bcctr" descriptor as a lazy singleton with BO_op and BI typed TypeDefs.SHIFT and BH
 * typed Type.CARD(2). Its constructor registers the nested instruction_bcctr singleton under
 * "#root". The nested descriptor, named "bcctr"/"instruction" with true first three flags,
 * declares the same three arguments.
 */
public final class bcctr extends MetaOperation {

    private static bcctr instance = null;
    public static bcctr get()
    {
        if(null == instance)
            instance = new bcctr();
        return instance;
    }
    private bcctr()
    {
        super("bcctr", "bcctr", false, false, false, false, false, false, 0);
        addArgument(new MetaArgument("BO_op", TypeDefs.SHIFT));
        // The second argument is named BI here, not BI_op, and the third is BH built by
        // Type.CARD(2) instead of BD.
        addArgument(new MetaArgument("BI", TypeDefs.SHIFT));
        addArgument(new MetaArgument("BH", Type.CARD(2)));
        addShortcut("#root", instruction_bcctr.get());
    }
    private static final class instruction_bcctr extends MetaOperation {
    
        private static instruction_bcctr instance = null;
        public static instruction_bcctr get()
        {
            if(null == instance)
                instance = new instruction_bcctr();
            return instance;
        }
        private instruction_bcctr()
        {
            super("bcctr", "instruction", true, true, true, false, false, false, 0);
            addArgument(new MetaArgument("BO_op", TypeDefs.SHIFT));
            addArgument(new MetaArgument("BI", TypeDefs.SHIFT));
            addArgument(new MetaArgument("BH", Type.CARD(2)));
        }
    }
}
