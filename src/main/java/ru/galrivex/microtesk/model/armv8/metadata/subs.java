/*
 * Builds the subs metadata as an outer singleton that declares rd as output, rn as input and the
 * imm12 and shift fields, all registers typed by REG.get(). It links an inner "instruction"
 * singleton under "#root", and the inner object repeats the four arguments. The inner object is
 * constructed from within the outer constructor, so both objects exist once the outer get()
 * returns.
 */
package ru.galrivex.microtesk.model.armv8.metadata;

import ru.galrivex.microtesk.model.ArgumentMode;
import ru.galrivex.microtesk.model.data.Type;
import ru.galrivex.microtesk.model.metadata.MetaArgument;
import ru.galrivex.microtesk.model.metadata.MetaOperation;

public final class subs extends MetaOperation {

    private static subs instance = null;
    /**
     * Creates the singleton lazily on the first call and returns the cached reference afterwards.
     */
    public static subs get() {
        if (null == instance)
            instance = new subs(); 
        return instance;
    }

    private subs() {
        super("subs", "subs", false, false, false, false, false, 
              false, 0);
        addArgument(new MetaArgument("rd", REG.get(), ArgumentMode.OUT));
        addArgument(new MetaArgument("rn", REG.get(), ArgumentMode.IN));
        // 12 bits allow 4096 patterns (0 to 4095), and the 2-bit shift allows four.
        addArgument(new MetaArgument("imm12", Type.CARD(12)));
        addArgument(new MetaArgument("shift", Type.CARD(2)));
        addShortcut("#root", instruction_subs.get());
    }

    private static final class instruction_subs extends MetaOperation {

        private static instruction_subs instance = null;
        public static instruction_subs get() {
            if (null == instance)
                instance = new instruction_subs(); 
            return instance;
        }

        private instruction_subs() {
            // Identical to the outer super call except that the first flag is true and the second
            // name is "instruction".
            super("subs", "instruction", true, false, false, false, false, 
                  false, 0);
            addArgument(new MetaArgument("rd", REG.get(), ArgumentMode.OUT));
            addArgument(new MetaArgument("rn", REG.get(), ArgumentMode.IN));
            addArgument(new MetaArgument("imm12", Type.CARD(12)));
            addArgument(new MetaArgument("shift", Type.CARD(2)));
        }

    }

}
