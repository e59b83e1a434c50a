/*
 * Defines the subs_ex_reg metadata as a pair of singletons. The outer object declares rd as output
 * and rn and rm as inputs, all from REG.get(), plus the 3-bit option and imm3 fields. It attaches
 * an inner "instruction" object under the key "#root", and that object declares the same five
 * arguments in the same order. The inner object is created while the outer constructor runs,
 * through its own get().
 */
package ru.galrivex.microtesk.model.armv8.metadata;

import ru.galrivex.microtesk.model.ArgumentMode;
import ru.galrivex.microtesk.model.data.Type;
import ru.galrivex.microtesk.model.metadata.MetaArgument;
import ru.galrivex.microtesk.model.metadata.MetaOperation;

public final class subs_ex_reg extends MetaOperation {

    private static subs_ex_reg instance = null;
    /**
     * Only the first call reaches the constructor, and each later call returns the same instance.
     */
    public static subs_ex_reg get() {
        if (null == instance)
            instance = new subs_ex_reg(); 
        return instance;
    }

    private subs_ex_reg() {
        super("subs_ex_reg", "subs_ex_reg", false, false, false, false, false, 
              false, 0);
        addArgument(new MetaArgument("rd", REG.get(), ArgumentMode.OUT));
        addArgument(new MetaArgument("rn", REG.get(), ArgumentMode.IN));
        addArgument(new MetaArgument("rm", REG.get(), ArgumentMode.IN));
        // Both 3-bit fields have eight patterns each, from 0 to 7 unsigned.
        addArgument(new MetaArgument("option", Type.CARD(3)));
        addArgument(new MetaArgument("imm3", Type.CARD(3)));
        addShortcut("#root", instruction_subs_ex_reg.get());
    }

    private static final class instruction_subs_ex_reg extends MetaOperation {

        private static instruction_subs_ex_reg instance = null;
        public static instruction_subs_ex_reg get() {
            if (null == instance)
                instance = new instruction_subs_ex_reg(); 
            return instance;
        }

        private instruction_subs_ex_reg() {
            // This differs from the outer super call only in the first flag, which is true, and in
            // the "instruction" name.
            super("subs_ex_reg", "instruction", true, false, false, false, 
                  false, false, 0);
            addArgument(new MetaArgument("rd", REG.get(), ArgumentMode.OUT));
            addArgument(new MetaArgument("rn", REG.get(), ArgumentMode.IN));
            addArgument(new MetaArgument("rm", REG.get(), ArgumentMode.IN));
            addArgument(new MetaArgument("option", Type.CARD(3)));
            addArgument(new MetaArgument("imm3", Type.CARD(3)));
        }

    }

}
