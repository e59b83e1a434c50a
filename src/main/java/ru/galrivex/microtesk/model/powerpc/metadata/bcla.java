package ru.galrivex.microtesk.model.powerpc.metadata;

import ru.galrivex.microtesk.model.data.Type;
import ru.galrivex.microtesk.model.metadata.MetaArgument;
import ru.galrivex.microtesk.model.metadata.MetaOperation;
import ru.galrivex.microtesk.model.powerpc.TypeDefs;

/**
 * Builds the "bcla" singleton descriptor with BO_op and BI_op typed TypeDefs.SHIFT and BD typed
 * Type.INT(14), and registers the nested instruction_bcla singleton under the "#root" shortcut.
 * The nested descriptor differs only in its second name string "instruction" and its true first
 * three flags.
 */
public final class bcla extends MetaOperation {

    private static bcla instance = null;
    public static bcla get()
    {
        if(null == instance)
            instance = new bcla();
        return instance;
    }
    private bcla()
    {
        super("bcla", "bcla", false, false, false, false, false, false, 0);
        addArgument(new MetaArgument("BO_op", TypeDefs.SHIFT));
        addArgument(new MetaArgument("BI_op", TypeDefs.SHIFT));
        addArgument(new MetaArgument("BD", Type.INT(14)));
        addShortcut("#root", instruction_bcla.get());
    }
    private static final class instruction_bcla extends MetaOperation {
    
        private static instruction_bcla instance = null;
        public static instruction_bcla get()
        {
            if(null == instance)
                instance = new instruction_bcla();
            return instance;
        }
        private instruction_bcla()
        {
            // The nested super call keeps the outer name "bcla" but swaps the second string to
            // "instruction" and turns its first three flags to true.
            super("bcla", "instruction", true, true, true, false, false, false, 0);
            addArgument(new MetaArgument("BO_op", TypeDefs.SHIFT));
            addArgument(new MetaArgument("BI_op", TypeDefs.SHIFT));
            addArgument(new MetaArgument("BD", Type.INT(14)));
        }
    }
}
