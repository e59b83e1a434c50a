/*
 * Describes an operation reading rt, typed by R.get(), with rd as Type.CARD(5) and sel as
 * Type.CARD(3). It is built once by get() together with the nested instruction description
 * registered under "#root".
 */
package ru.galrivex.microtesk.model.mips64.metadata;

import ru.galrivex.microtesk.model.ArgumentMode;
import ru.galrivex.microtesk.model.data.Type;
import ru.galrivex.microtesk.model.metadata.MetaArgument;
import ru.galrivex.microtesk.model.metadata.MetaOperation;

public final class dmtc0 extends MetaOperation 
{
    private static dmtc0 instance = null;

    public static dmtc0 get()
    {
        if(null == instance)
        {
            instance = new dmtc0();
        }
        return instance;
    }

    private dmtc0()
    {
        super("dmtc0", "dmtc0", false, false, false, false, false, false, 0);
        
        // The argument list matches dmfc0 except that rt is IN here rather than OUT; the nested
        // description repeats this IN mode.
        addArgument(new MetaArgument("rt", R.get(), ArgumentMode.IN));
        addArgument(new MetaArgument("rd", Type.CARD(5)));
        addArgument(new MetaArgument("sel", Type.CARD(3)));

        addShortcut("#root", instruction_dmtc0.get());        
    }
    
    private static final class instruction_dmtc0 extends MetaOperation
    {
        private static instruction_dmtc0 instance = null;

        public static instruction_dmtc0 get()
        {
            if(null == instance)
            {
                instance = new instruction_dmtc0();
            }
            return instance;
        }
                
        private instruction_dmtc0()
        {
            // Differs from the outer super call only in the second name, "instruction", and in
            // setting the first three flags.
            super("dmtc0", "instruction", true, true, true, false, false, false, 0);
        
            addArgument(new MetaArgument("rt", R.get(), ArgumentMode.IN));
            addArgument(new MetaArgument("rd", Type.CARD(5)));
            addArgument(new MetaArgument("sel", Type.CARD(3)));
        }
    }
}
