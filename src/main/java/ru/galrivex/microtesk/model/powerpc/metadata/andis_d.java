/*
 * Creates the "andis_d" descriptor once on demand, with ra (OUT) and rs (IN) typed by R.get() and
 * uimm typed TypeDefs.HWORD. It then links the nested instruction_andis_d descriptor under
 * "#root". The nested descriptor, named "andis_d"/"instruction" with its first three flags true,
 * declares the identical argument list.
 */
package ru.galrivex.microtesk.model.powerpc.metadata;

import ru.galrivex.microtesk.model.ArgumentMode;
import ru.galrivex.microtesk.model.metadata.MetaArgument;
import ru.galrivex.microtesk.model.metadata.MetaOperation;
import ru.galrivex.microtesk.model.powerpc.TypeDefs;

public final class andis_d extends MetaOperation {

    private static andis_d instance = null;
    public static andis_d get()
    {
        if(null == instance)
            instance = new andis_d();
        return instance;
    }
    private andis_d()
    {
        super("andis_d", "andis_d", false, false, false, false, false, false, 0);
        addArgument(new MetaArgument("ra", R.get(), ArgumentMode.OUT));
        addArgument(new MetaArgument("rs", R.get(), ArgumentMode.IN));
        addArgument(new MetaArgument("uimm", TypeDefs.HWORD));
        addShortcut("#root", instruction_andis_d.get());
    }
    private static final class instruction_andis_d extends MetaOperation {
    
        private static instruction_andis_d instance = null;
        public static instruction_andis_d get()
        {
            if(null == instance)
                instance = new instruction_andis_d();
            return instance;
        }
        private instruction_andis_d()
        {
            // Only the second name string and the first three flags differ from the outer super
            // call; the trailing 0 and the other flags are the same.
            super("andis_d", "instruction", true, true, true, false, false, false, 0);
            addArgument(new MetaArgument("ra", R.get(), ArgumentMode.OUT));
            addArgument(new MetaArgument("rs", R.get(), ArgumentMode.IN));
            addArgument(new MetaArgument("uimm", TypeDefs.HWORD));
        }
    }
}
