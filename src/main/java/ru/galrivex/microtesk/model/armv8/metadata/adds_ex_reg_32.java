/*
 * Describes adds_ex_reg_32 as metadata. It matches adds_ex_reg except that rd, rn and rm take the
 * mode from REG_32.get(). A lazy singleton records rd as output and rn and rm as inputs, then
 * option and imm3 as Type.CARD(3) each. It registers a "#root" shortcut to a nested
 * instruction_adds_ex_reg_32 singleton, which repeats those arguments.
 */
package ru.galrivex.microtesk.model.armv8.metadata;

import ru.galrivex.microtesk.model.ArgumentMode;
import ru.galrivex.microtesk.model.data.Type;
import ru.galrivex.microtesk.model.metadata.MetaArgument;
import ru.galrivex.microtesk.model.metadata.MetaOperation;

public final class adds_ex_reg_32 extends MetaOperation {

    private static adds_ex_reg_32 instance = null;
    public static adds_ex_reg_32 get() {
        if (null == instance)
            instance = new adds_ex_reg_32();
        return instance;
    }

    private adds_ex_reg_32() {
        super("adds_ex_reg_32", "adds_ex_reg_32", false, false, false, false, false, false, 0);
        addArgument(new MetaArgument("rd", REG_32.get(), ArgumentMode.OUT));
        addArgument(new MetaArgument("rn", REG_32.get(), ArgumentMode.IN));
        addArgument(new MetaArgument("rm", REG_32.get(), ArgumentMode.IN));
        addArgument(new MetaArgument("option", Type.CARD(3)));
        addArgument(new MetaArgument("imm3", Type.CARD(3)));
        // Fetching the shortcut target via get() constructs it during the outer constructor, so
        // both singletons exist once adds_ex_reg_32.get() returns.
        addShortcut("#root", instruction_adds_ex_reg_32.get());
    }

    private static final class instruction_adds_ex_reg_32 extends MetaOperation {

        private static instruction_adds_ex_reg_32 instance = null;
        public static instruction_adds_ex_reg_32 get() {
            if (null == instance)
                instance = new instruction_adds_ex_reg_32();
            return instance;
        }

        private instruction_adds_ex_reg_32() {
            // The nested descriptor differs only in the "instruction" name and the true first
            // flag. Its argument list mirrors the outer one exactly and must be edited with it.
            super("adds_ex_reg_32", "instruction", true, false, false, false, false, false, 0);
            addArgument(new MetaArgument("rd", REG_32.get(), ArgumentMode.OUT));
            addArgument(new MetaArgument("rn", REG_32.get(), ArgumentMode.IN));
            addArgument(new MetaArgument("rm", REG_32.get(), ArgumentMode.IN));
            addArgument(new MetaArgument("option", Type.CARD(3)));
            addArgument(new MetaArgument("imm3", Type.CARD(3)));
        }
    }
}
