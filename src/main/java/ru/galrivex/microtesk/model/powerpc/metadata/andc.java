/*
 * Defines the "andc" descriptor as a lazily built singleton whose constructor declares ra (OUT),
 * rs (IN) and rb (IN), all typed by R.get(). The constructor then attaches the nested
 * instruction_andc singleton under "#root". That nested descriptor uses "instruction" as its
 * second name and true, true, true as its leading flags, and lists the same three arguments.
 */
package ru.galrivex.microtesk.model.powerpc.metadata;

import ru.galrivex.microtesk.model.ArgumentMode;
import ru.galrivex.microtesk.model.metadata.MetaArgument;
import ru.galrivex.microtesk.model.metadata.MetaOperation;

public final class andc extends MetaOperation {

    private static andc instance = null;
    /**
     * instance stays null until the first call, which runs the private constructor once; every
     * later call returns that stored object.
     */
    public static andc get()
    {
        if(null == instance)
            instance = new andc();
        return instance;
    }
    private andc()
    {
        super("andc", "andc", false, false, false, false, false, false, 0);
        addArgument(new MetaArgument("ra", R.get(), ArgumentMode.OUT));
        addArgument(new MetaArgument("rs", R.get(), ArgumentMode.IN));
        addArgument(new MetaArgument("rb", R.get(), ArgumentMode.IN));
        addShortcut("#root", instruction_andc.get());
    }
    private static final class instruction_andc extends MetaOperation {
    
        private static instruction_andc instance = null;
        public static instruction_andc get()
        {
            if(null == instance)
                instance = new instruction_andc();
            return instance;
        }
        private instruction_andc()
        {
            super("andc", "instruction", true, true, true, false, false, false, 0);
            addArgument(new MetaArgument("ra", R.get(), ArgumentMode.OUT));
            addArgument(new MetaArgument("rs", R.get(), ArgumentMode.IN));
            addArgument(new MetaArgument("rb", R.get(), ArgumentMode.IN));
        }
    }
}
