/*
 * Builds the sub_ex_reg metadata as a pair of singletons. The outer object lists rd as output and
 * rn and rm as inputs, all typed by REG.get(), followed by the option and imm3 fields. It then
 * attaches an inner "instruction" object under "#root", and that inner object declares the
 * identical five arguments. The inner object is created during the outer constructor through its
 * own get().
 */
package ru.galrivex.microtesk.model.armv8.metadata;

import ru.galrivex.microtesk.model.ArgumentMode;
import ru.galrivex.microtesk.model.data.Type;
import ru.galrivex.microtesk.model.metadata.MetaArgument;
import ru.galrivex.microtesk.model.metadata.MetaOperation;

public final class sub_ex_reg extends MetaOperation {

    private static sub_ex_reg instance = null;
    /**
     * Lazy creation means the constructor, and through it the inner get(), runs only on the first
     * call.
     */
    public static sub_ex_reg get() {
        if (null == instance)
            instance = new sub_ex_reg(); 
        return instance;
    }

    private sub_ex_reg() {
        super("sub_ex_reg", "sub_ex_reg", false, false, false, false, false, 
              false, 0);
        addArgument(new MetaArgument("rd", REG.get(), ArgumentMode.OUT));
        addArgument(new MetaArgument("rn", REG.get(), ArgumentMode.IN));
        addArgument(new MetaArgument("rm", REG.get(), ArgumentMode.IN));
        // option and imm3 are both 3-bit fields, so each has eight bit patterns, 0 to 7 unsigned.
        addArgument(new MetaArgument("option", Type.CARD(3)));
        addArgument(new MetaArgument("imm3", Type.CARD(3)));
        addShortcut("#root", instruction_sub_ex_reg.get());
    }

    private static final class instruction_sub_ex_reg extends MetaOperation {

        private static instruction_sub_ex_reg instance = null;
        public static instruction_sub_ex_reg get() {
            if (null == instance)
                instance = new instruction_sub_ex_reg(); 
            return instance;
        }

        private instruction_sub_ex_reg() {
            // The only differences from the outer super call are the second name and a first flag
            // of true.
            super("sub_ex_reg", "instruction", true, false, false, false, false, 
                  false, 0);
            addArgument(new MetaArgument("rd", REG.get(), ArgumentMode.OUT));
            addArgument(new MetaArgument("rn", REG.get(), ArgumentMode.IN));
            addArgument(new MetaArgument("rm", REG.get(), ArgumentMode.IN));
            addArgument(new MetaArgument("option", Type.CARD(3)));
            addArgument(new MetaArgument("imm3", Type.CARD(3)));
        }

    }

}
