/*
 * Declares the "andi_d" singleton descriptor: ra is an OUT argument and rs an IN argument, both
 * typed by R.get(), and uimm is typed TypeDefs.HWORD. The constructor hooks the nested
 * instruction_andi_d singleton in under "#root". The nested descriptor is named
 * "and_d"/"instruction" analogue "andi_d"/"instruction", sets its first three flags to true and
 * carries the same three arguments.
 */
package ru.galrivex.microtesk.model.powerpc.metadata;

import ru.galrivex.microtesk.model.ArgumentMode;
import ru.galrivex.microtesk.model.metadata.MetaArgument;
import ru.galrivex.microtesk.model.metadata.MetaOperation;
import ru.galrivex.microtesk.model.powerpc.TypeDefs;

public final class andi_d extends MetaOperation {

    private static andi_d instance = null;
    public static andi_d get()
    {
        if(null == instance)
            instance = new andi_d();
        return instance;
    }
    private andi_d()
    {
        super("andi_d", "andi_d", false, false, false, false, false, false, 0);
        addArgument(new MetaArgument("ra", R.get(), ArgumentMode.OUT));
        addArgument(new MetaArgument("rs", R.get(), ArgumentMode.IN));
        // uimm goes through the two-argument MetaArgument constructor, so no ArgumentMode is
        // passed for it, unlike ra and rs.
        addArgument(new MetaArgument("uimm", TypeDefs.HWORD));
        addShortcut("#root", instruction_andi_d.get());
    }
    private static final class instruction_andi_d extends MetaOperation {
    
        private static instruction_andi_d instance = null;
        public static instruction_andi_d get()
        {
            if(null == instance)
                instance = new instruction_andi_d();
            return instance;
        }
        private instruction_andi_d()
        {
            super("andi_d", "instruction", true, true, true, false, false, false, 0);
            addArgument(new MetaArgument("ra", R.get(), ArgumentMode.OUT));
            addArgument(new MetaArgument("rs", R.get(), ArgumentMode.IN));
            addArgument(new MetaArgument("uimm", TypeDefs.HWORD));
        }
    }
}
