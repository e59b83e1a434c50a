/*
 * Sets up the "andc_d" singleton descriptor with ra as OUT and rs and rb as IN, each typed by
 * R.get(). Its constructor registers the nested instruction_andc_d singleton under the "#root"
 * shortcut. The nested descriptor differs from the outer one only in its second name string
 * "instruction" and in its first three flags, which are true.
 */
package ru.galrivex.microtesk.model.powerpc.metadata;

import ru.galrivex.microtesk.model.ArgumentMode;
import ru.galrivex.microtesk.model.metadata.MetaArgument;
import ru.galrivex.microtesk.model.metadata.MetaOperation;

public final class andc_d extends MetaOperation {

    private static andc_d instance = null;
    public static andc_d get()
    {
        if(null == instance)
            instance = new andc_d();
        return instance;
    }
    private andc_d()
    {
        super("andc_d", "andc_d", false, false, false, false, false, false, 0);
        addArgument(new MetaArgument("ra", R.get(), ArgumentMode.OUT));
        addArgument(new MetaArgument("rs", R.get(), ArgumentMode.IN));
        addArgument(new MetaArgument("rb", R.get(), ArgumentMode.IN));
        addShortcut("#root", instruction_andc_d.get());
    }
    /**
     * This argument list matches the outer class's list name for name, type for type and mode for
     * mode.
     */
    private static final class instruction_andc_d extends MetaOperation {
    
        private static instruction_andc_d instance = null;
        public static instruction_andc_d get()
        {
            if(null == instance)
                instance = new instruction_andc_d();
            return instance;
        }
        private instruction_andc_d()
        {
            super("andc_d", "instruction", true, true, true, false, false, false, 0);
            addArgument(new MetaArgument("ra", R.get(), ArgumentMode.OUT));
            addArgument(new MetaArgument("rs", R.get(), ArgumentMode.IN));
            addArgument(new MetaArgument("rb", R.get(), ArgumentMode.IN));
        }
    }
}
