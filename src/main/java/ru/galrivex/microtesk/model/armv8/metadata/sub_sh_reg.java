/*
 * Defines the sub_sh_reg metadata as an outer singleton and an inner singleton. The outer object
 * declares the three REG.get() registers (rd as output, rn and rm as inputs) plus the shift and
 * imm6 fields. It then links the inner "instruction" object under "#root", and that object
 * declares the same five arguments. The inner object is built inside the outer constructor by
 * calling its get().
 */
package ru.galrivex.microtesk.model.armv8.metadata;

import ru.galrivex.microtesk.model.ArgumentMode;
import ru.galrivex.microtesk.model.data.Type;
import ru.galrivex.microtesk.model.metadata.MetaArgument;
import ru.galrivex.microtesk.model.metadata.MetaOperation;

public final class sub_sh_reg extends MetaOperation {

    private static sub_sh_reg instance = null;
    /**
     * Constructs on first use and then always hands back the stored instance.
     */
    public static sub_sh_reg get() {
        if (null == instance)
            instance = new sub_sh_reg(); 
        return instance;
    }

    private sub_sh_reg() {
        super("sub_sh_reg", "sub_sh_reg", false, false, false, false, false, 
              false, 0);
        addArgument(new MetaArgument("rd", REG.get(), ArgumentMode.OUT));
        addArgument(new MetaArgument("rn", REG.get(), ArgumentMode.IN));
        addArgument(new MetaArgument("rm", REG.get(), ArgumentMode.IN));
        // The 2-bit shift has four patterns (0 to 3), and the 6-bit imm6 that follows has 64 (0 to
        // 63 unsigned).
        addArgument(new MetaArgument("shift", Type.CARD(2)));
        addArgument(new MetaArgument("imm6", Type.CARD(6)));
        addShortcut("#root", instruction_sub_sh_reg.get());
    }

    private static final class instruction_sub_sh_reg extends MetaOperation {

        private static instruction_sub_sh_reg instance = null;
        public static instruction_sub_sh_reg get() {
            if (null == instance)
                instance = new instruction_sub_sh_reg(); 
            return instance;
        }

        private instruction_sub_sh_reg() {
            // This matches the outer super call apart from the first flag being true and the
            // second name being "instruction".
            super("sub_sh_reg", "instruction", true, false, false, false, false, 
                  false, 0);
            addArgument(new MetaArgument("rd", REG.get(), ArgumentMode.OUT));
            addArgument(new MetaArgument("rn", REG.get(), ArgumentMode.IN));
            addArgument(new MetaArgument("rm", REG.get(), ArgumentMode.IN));
            addArgument(new MetaArgument("shift", Type.CARD(2)));
            addArgument(new MetaArgument("imm6", Type.CARD(6)));
        }

    }

}
