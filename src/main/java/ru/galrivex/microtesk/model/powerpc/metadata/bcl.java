package ru.galrivex.microtesk.model.powerpc.metadata;

import ru.galrivex.microtesk.model.data.Type;
import ru.galrivex.microtesk.model.metadata.MetaArgument;
import ru.galrivex.microtesk.model.metadata.MetaOperation;
import ru.galrivex.microtesk.model.powerpc.TypeDefs;

/**
 * Holds the "bcl" descriptor as a lazily built singleton whose arguments are BO_op and BI_op,
 * typed TypeDefs.SHIFT, and BD, typed Type.INT(14). The constructor links the nested
 * instruction_bcl singleton under "#root". The nested descriptor, named "bcl"/"instruction" with
 * its first three flags true, repeats the list.
 */
public final class bcl extends MetaOperation {

    private static bcl instance = null;
    /**
     * A null check guards construction, so the private constructor runs only on the first call.
     */
    public static bcl get()
    {
        if(null == instance)
            instance = new bcl();
        return instance;
    }
    private bcl()
    {
        super("bcl", "bcl", false, false, false, false, false, false, 0);
        addArgument(new MetaArgument("BO_op", TypeDefs.SHIFT));
        addArgument(new MetaArgument("BI_op", TypeDefs.SHIFT));
        addArgument(new MetaArgument("BD", Type.INT(14)));
        addShortcut("#root", instruction_bcl.get());
    }
    private static final class instruction_bcl extends MetaOperation {
    
        private static instruction_bcl instance = null;
        public static instruction_bcl get()
        {
            if(null == instance)
                instance = new instruction_bcl();
            return instance;
        }
        private instruction_bcl()
        {
            super("bcl", "instruction", true, true, true, false, false, false, 0);
            addArgument(new MetaArgument("BO_op", TypeDefs.SHIFT));
            addArgument(new MetaArgument("BI_op", TypeDefs.SHIFT));
            addArgument(new MetaArgument("BD", Type.INT(14)));
        }
    }
}
