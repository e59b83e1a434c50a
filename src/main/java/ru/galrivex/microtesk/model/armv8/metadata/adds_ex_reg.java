/*
 * Describes adds_ex_reg as metadata through a lazy singleton. The arguments are rd as output, rn
 * and rm as inputs via REG.get(), and option and imm3, both Type.CARD(3). The constructor finally
 * links a "#root" shortcut to the nested instruction_adds_ex_reg singleton. That nested singleton
 * carries the same five arguments but is flagged as an "instruction" with a true first flag.
 */
package ru.galrivex.microtesk.model.armv8.metadata;

import ru.galrivex.microtesk.model.ArgumentMode;
import ru.galrivex.microtesk.model.data.Type;
import ru.galrivex.microtesk.model.metadata.MetaArgument;
import ru.galrivex.microtesk.model.metadata.MetaOperation;

public final class adds_ex_reg extends MetaOperation {

    private static adds_ex_reg instance = null;
    public static adds_ex_reg get() {
        if (null == instance)
            instance = new adds_ex_reg();
        return instance;
    }

    private adds_ex_reg() {
        super("adds_ex_reg", "adds_ex_reg", false, false, false, false, false, false, 0);
        addArgument(new MetaArgument("rd", REG.get(), ArgumentMode.OUT));
        addArgument(new MetaArgument("rn", REG.get(), ArgumentMode.IN));
        addArgument(new MetaArgument("rm", REG.get(), ArgumentMode.IN));
        addArgument(new MetaArgument("option", Type.CARD(3)));
        addArgument(new MetaArgument("imm3", Type.CARD(3)));
        // The nested singleton is created here, on the first construction of the outer one,
        // through its get().
        addShortcut("#root", instruction_adds_ex_reg.get());
    }

    private static final class instruction_adds_ex_reg extends MetaOperation {

        private static instruction_adds_ex_reg instance = null;
        public static instruction_adds_ex_reg get() {
            if (null == instance)
                instance = new instruction_adds_ex_reg();
            return instance;
        }

        private instruction_adds_ex_reg() {
            // The five arguments below are a copy of the outer list. Any change in name, mode,
            // type or order there needs the same change here.
            super("adds_ex_reg", "instruction", true, false, false, false, false, false, 0);
            addArgument(new MetaArgument("rd", REG.get(), ArgumentMode.OUT));
            addArgument(new MetaArgument("rn", REG.get(), ArgumentMode.IN));
            addArgument(new MetaArgument("rm", REG.get(), ArgumentMode.IN));
            addArgument(new MetaArgument("option", Type.CARD(3)));
            addArgument(new MetaArgument("imm3", Type.CARD(3)));
        }
    }
}
