/*
 * Builds one shared MetaOperation descriptor named "and_d" and links a nested descriptor to it
 * under the key "#root". The outer descriptor declares ra as OUT and rs and rb as IN, each typed
 * by R.get(). The nested one is named "and_d"/"instruction" and passes true for its first three
 * flags where the outer passes false. It repeats the same three arguments in the same order.
 */
package ru.galrivex.microtesk.model.powerpc.metadata;

import ru.galrivex.microtesk.model.ArgumentMode;
import ru.galrivex.microtesk.model.metadata.MetaArgument;
import ru.galrivex.microtesk.model.metadata.MetaOperation;

public final class and_d extends MetaOperation {

    private static and_d instance = null;
    public static and_d get()
    {
        if(null == instance)
            instance = new and_d();
        return instance;
    }
    private and_d()
    {
        super("and_d", "and_d", false, false, false, false, false, false, 0);
        addArgument(new MetaArgument("ra", R.get(), ArgumentMode.OUT));
        addArgument(new MetaArgument("rs", R.get(), ArgumentMode.IN));
        addArgument(new MetaArgument("rb", R.get(), ArgumentMode.IN));
        // Because instruction_and_d.get() is called here, building the outer descriptor also
        // builds the nested one.
        addShortcut("#root", instruction_and_d.get());
    }
    private static final class instruction_and_d extends MetaOperation {
    
        private static instruction_and_d instance = null;
        public static instruction_and_d get()
        {
            if(null == instance)
                instance = new instruction_and_d();
            return instance;
        }
        private instruction_and_d()
        {
            super("and_d", "instruction", true, true, true, false, false, false, 0);
            addArgument(new MetaArgument("ra", R.get(), ArgumentMode.OUT));
            addArgument(new MetaArgument("rs", R.get(), ArgumentMode.IN));
            addArgument(new MetaArgument("rb", R.get(), ArgumentMode.IN));
        }
    }
}
