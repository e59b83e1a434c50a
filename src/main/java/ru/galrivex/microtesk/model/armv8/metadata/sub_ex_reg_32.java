/*
 * Holds the sub_ex_reg_32 metadata in two lazily built singletons. The outer object declares rd,
 * rn and rm with the type from REG_32.get(), adds the 3-bit option and imm3 fields, and registers
 * an inner "instruction" object under "#root". The inner object carries the same five arguments in
 * the same order. Constructing the outer object forces the inner one to be constructed first.
 */
package ru.galrivex.microtesk.model.armv8.metadata;

import ru.galrivex.microtesk.model.ArgumentMode;
import ru.galrivex.microtesk.model.data.Type;
import ru.galrivex.microtesk.model.metadata.MetaArgument;
import ru.galrivex.microtesk.model.metadata.MetaOperation;

public final class sub_ex_reg_32 extends MetaOperation {

    private static sub_ex_reg_32 instance = null;
    /**
     * Creates the object on the first call only, and each later call receives that same reference.
     */
    public static sub_ex_reg_32 get() {
        if (null == instance)
            instance = new sub_ex_reg_32(); 
        return instance;
    }

    private sub_ex_reg_32() {
        super("sub_ex_reg_32", "sub_ex_reg_32", false, false, false, false, 
              false, false, 0);
        addArgument(new MetaArgument("rd", REG_32.get(), ArgumentMode.OUT));
        addArgument(new MetaArgument("rn", REG_32.get(), ArgumentMode.IN));
        addArgument(new MetaArgument("rm", REG_32.get(), ArgumentMode.IN));
        // Each of these 3-bit fields allows eight values, for example option 0 to 7.
        addArgument(new MetaArgument("option", Type.CARD(3)));
        addArgument(new MetaArgument("imm3", Type.CARD(3)));
        // The key "#root" points at the inner object, whose argument list below is a copy of this
        // one.
        addShortcut("#root", instruction_sub_ex_reg_32.get());
    }

    private static final class instruction_sub_ex_reg_32 extends MetaOperation {

        private static instruction_sub_ex_reg_32 instance = null;
        public static instruction_sub_ex_reg_32 get() {
            if (null == instance)
                instance = new instruction_sub_ex_reg_32(); 
            return instance;
        }

        private instruction_sub_ex_reg_32() {
            // As in the outer call, except that the first flag is true and the second name is
            // "instruction".
            super("sub_ex_reg_32", "instruction", true, false, false, false, 
                  false, false, 0);
            addArgument(new MetaArgument("rd", REG_32.get(), ArgumentMode.OUT));
            addArgument(new MetaArgument("rn", REG_32.get(), ArgumentMode.IN));
            addArgument(new MetaArgument("rm", REG_32.get(), ArgumentMode.IN));
            addArgument(new MetaArgument("option", Type.CARD(3)));
            addArgument(new MetaArgument("imm3", Type.CARD(3)));
        }

    }

}
