package ru.galrivex.microtesk.model.powerpc.metadata;

import ru.galrivex.microtesk.model.data.Type;
import ru.galrivex.microtesk.model.metadata.MetaArgument;
import ru.galrivex.microtesk.model.metadata.MetaOperation;
import ru.galrivex.microtesk.model.powerpc.TypeDefs;

/**
 * Builds the "bc" descriptor once, with BO_op and BI_op typed TypeDefs.SHIFT and BD typed
 * Type.INT(14). The constructor links the nested instruction_bc singleton under "#root". The
 * nested descriptor, named "bc"/"instruction" with its first three flags true, repeats these three
 * arguments in the same order.
 */
public final class bc extends MetaOperation {

    private static bc instance = null;
    public static bc get()
    {
        if(null == instance)
            instance = new bc();
        return instance;
    }
    private bc()
    {
        super("bc", "bc", false, false, false, false, false, false, 0);
        // All three arguments use the two-argument MetaArgument constructor, so none is given an
        // ArgumentMode.
        addArgument(new MetaArgument("BO_op", TypeDefs.SHIFT));
        addArgument(new MetaArgument("BI_op", TypeDefs.SHIFT));
        addArgument(new MetaArgument("BD", Type.INT(14)));
        addShortcut("#root", instruction_bc.get());
    }
    private static final class instruction_bc extends MetaOperation {
    
        private static instruction_bc instance = null;
        public static instruction_bc get()
        {
            if(null == instance)
                instance = new instruction_bc();
            return instance;
        }
        private instruction_bc()
        {
            super("bc", "instruction", true, true, true, false, false, false, 0);
            addArgument(new MetaArgument("BO_op", TypeDefs.SHIFT));
            addArgument(new MetaArgument("BI_op", TypeDefs.SHIFT));
            addArgument(new MetaArgument("BD", Type.INT(14)));
        }
    }
}
