/*
 * Represents subs_32 as two lazily built metadata singletons. The outer object declares rd (OUT)
 * and rn (IN) typed by REG_32.get(), then imm12 and shift. It links the inner "instruction" object
 * under "#root", and that object holds the same four arguments. Building the outer object first
 * triggers the inner get(), so a single outer get() creates both.
 */
package ru.galrivex.microtesk.model.armv8.metadata;

import ru.galrivex.microtesk.model.ArgumentMode;
import ru.galrivex.microtesk.model.data.Type;
import ru.galrivex.microtesk.model.metadata.MetaArgument;
import ru.galrivex.microtesk.model.metadata.MetaOperation;

public final class subs_32 extends MetaOperation {

    private static subs_32 instance = null;
    /**
     * The first call builds and stores the object, and subsequent calls return that stored object
     * unchanged.
     */
    public static subs_32 get() {
        if (null == instance)
            instance = new subs_32(); 
        return instance;
    }

    private subs_32() {
        super("subs_32", "subs_32", false, false, false, false, false, 
              false, 0);
        addArgument(new MetaArgument("rd", REG_32.get(), ArgumentMode.OUT));
        addArgument(new MetaArgument("rn", REG_32.get(), ArgumentMode.IN));
        // imm12 covers 4096 bit patterns, up to 4095 unsigned, and shift covers four.
        addArgument(new MetaArgument("imm12", Type.CARD(12)));
        addArgument(new MetaArgument("shift", Type.CARD(2)));
        addShortcut("#root", instruction_subs_32.get());
    }

    private static final class instruction_subs_32 extends MetaOperation {

        private static instruction_subs_32 instance = null;
        public static instruction_subs_32 get() {
            if (null == instance)
                instance = new instruction_subs_32(); 
            return instance;
        }

        private instruction_subs_32() {
            // The first flag is true and the second name is "instruction"; every other value
            // matches the outer constructor.
            super("subs_32", "instruction", true, false, false, false, false, 
                  false, 0);
            addArgument(new MetaArgument("rd", REG_32.get(), ArgumentMode.OUT));
            addArgument(new MetaArgument("rn", REG_32.get(), ArgumentMode.IN));
            addArgument(new MetaArgument("imm12", Type.CARD(12)));
            addArgument(new MetaArgument("shift", Type.CARD(2)));
        }

    }

}
