package ru.galrivex.microtesk.model.powerpc.metadata;

import ru.galrivex.microtesk.model.data.Type;
import ru.galrivex.microtesk.model.metadata.MetaArgument;
import ru.galrivex.microtesk.model.metadata.MetaOperation;
import ru.galrivex.microtesk.model.powerpc.TypeDefs;

/**
 * Sets up the "bca" singleton descriptor, declaring BO_op and BI_op with TypeDefs.SHIFT and BD
 * with Type.INT(14), and then ties in the nested instruction_bca singleton under "#root". The
 * nested descriptor uses "instruction" as its second name and true for its first three flags, with
 * an identical argument list.
 */
public final class bca extends MetaOperation {

    private static bca instance = null;
    public static bca get()
    {
        if(null == instance)
            instance = new bca();
        return instance;
    }
    private bca()
    {
        super("bca", "bca", false, false, false, false, false, false, 0);
        addArgument(new MetaArgument("BO_op", TypeDefs.SHIFT));
        addArgument(new MetaArgument("BI_op", TypeDefs.SHIFT));
        addArgument(new MetaArgument("BD", Type.INT(14)));
        addShortcut("#root", instruction_bca.get());
    }
    /**
     * The outer class reaches this private nested type only through the "#root" shortcut
     * registered in its constructor.
     */
    private static final class instruction_bca extends MetaOperation {
    
        private static instruction_bca instance = null;
        public static instruction_bca get()
        {
            if(null == instance)
                instance = new instruction_bca();
            return instance;
        }
        private instruction_bca()
        {
            super("bca", "instruction", true, true, true, false, false, false, 0);
            addArgument(new MetaArgument("BO_op", TypeDefs.SHIFT));
            addArgument(new MetaArgument("BI_op", TypeDefs.SHIFT));
            addArgument(new MetaArgument("BD", Type.INT(14)));
        }
    }
}
