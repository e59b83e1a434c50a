/*
 * Builds the "bf" descriptor once on demand with two arguments and no ArgumentMode: BI_op typed
 * TypeDefs.SHIFT and BD typed Type.INT(14). Its constructor registers the nested instruction_bf
 * singleton under "#root". The nested descriptor, named "bf"/"instruction" with true first three
 * flags, repeats both arguments.
 */
package ru.galrivex.microtesk.model.powerpc.metadata;

import ru.galrivex.microtesk.model.data.Type;
import ru.galrivex.microtesk.model.metadata.MetaArgument;
import ru.galrivex.microtesk.model.metadata.MetaOperation;
import ru.galrivex.microtesk.model.powerpc.TypeDefs;

public final class bf extends MetaOperation {

    private static bf instance = null;
    public static bf get()
    {
        if(null == instance)
            instance = new bf();
        return instance;
    }
    private bf()
    {
        super("bf", "bf", false, false, false, false, false, false, 0);
        // Unlike bc, there is no BO_op argument; BI_op comes first.
        addArgument(new MetaArgument("BI_op", TypeDefs.SHIFT));
        addArgument(new MetaArgument("BD", Type.INT(14)));
        addShortcut("#root", instruction_bf.get());
    }
    private static final class instruction_bf extends MetaOperation {
    
        private static instruction_bf instance = null;
        public static instruction_bf get()
        {
            if(null == instance)
                instance = new instruction_bf();
            return instance;
        }
        private instruction_bf()
        {
            super("bf", "instruction", true, true, true, false, false, false, 0);
            addArgument(new MetaArgument("BI_op", TypeDefs.SHIFT));
            addArgument(new MetaArgument("BD", Type.INT(14)));
        }
    }
}
