package ru.galrivex.microtesk.model.powerpc.metadata;

import ru.galrivex.microtesk.model.data.Type;
import ru.galrivex.microtesk.model.metadata.MetaArgument;
import ru.galrivex.microtesk.model.metadata.MetaOperation;
import ru.galrivex.microtesk.model.powerpc.TypeDefs;

/**
 * Creates the "bcctrl" singleton descriptor on first use, with BO_op and BI typed TypeDefs.SHIFT
 * and BH typed Type.CARD(2), none given an ArgumentMode. The constructor then attaches the nested
 * instruction_bcctrl descriptor under "#root". The nested descriptor carries the name pair
 * "bcctrl"/"instruction", true for its first three flags and the same arguments.
 */
public final class bcctrl extends MetaOperation {

    private static bcctrl instance = null;
    public static bcctrl get()
    {
        if(null == instance)
            instance = new bcctrl();
        return instance;
    }
    private bcctrl()
    {
        super("bcctrl", "bcctrl", false, false, false, false, false, false, 0);
        addArgument(new MetaArgument("BO_op", TypeDefs.SHIFT));
        addArgument(new MetaArgument("BI", TypeDefs.SHIFT));
        addArgument(new MetaArgument("BH", Type.CARD(2)));
        // The arguments are added before the shortcut, so the outer descriptor's arguments are
        // declared by the time the nested one is linked.
        addShortcut("#root", instruction_bcctrl.get());
    }
    private static final class instruction_bcctrl extends MetaOperation {
    
        private static instruction_bcctrl instance = null;
        public static instruction_bcctrl get()
        {
            if(null == instance)
                instance = new instruction_bcctrl();
            return instance;
        }
        private instruction_bcctrl()
        {
            super("bcctrl", "instruction", true, true, true, false, false, false, 0);
            addArgument(new MetaArgument("BO_op", TypeDefs.SHIFT));
            addArgument(new MetaArgument("BI", TypeDefs.SHIFT));
            addArgument(new MetaArgument("BH", Type.CARD(2)));
        }
    }
}
