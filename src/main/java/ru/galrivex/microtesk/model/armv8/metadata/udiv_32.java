/*
 * Builds the metadata for udiv_32 with the same argument layout as udiv, with rd as output and rn
 * and rm as inputs, but every register is typed REG_32. The lazily created outer singleton
 * attaches the private nested instruction_udiv_32 singleton, which declares the same three REG_32
 * arguments, under #root.
 */
package ru.galrivex.microtesk.model.armv8.metadata;

import ru.galrivex.microtesk.model.ArgumentMode;
import ru.galrivex.microtesk.model.metadata.MetaArgument;
import ru.galrivex.microtesk.model.metadata.MetaOperation;

public final class udiv_32 extends MetaOperation {

    private static udiv_32 instance = null;
    public static udiv_32 get() {
        if (null == instance)
            instance = new udiv_32();
        return instance;
    }

    private udiv_32() {
        super("udiv_32", "udiv_32", false, false, false, false, false, false, 0);
        // All three registers are REG_32. No argument mixes widths here.
        addArgument(new MetaArgument("rd", REG_32.get(), ArgumentMode.OUT));
        addArgument(new MetaArgument("rn", REG_32.get(), ArgumentMode.IN));
        addArgument(new MetaArgument("rm", REG_32.get(), ArgumentMode.IN));
        // The nested singleton is fetched here, so building udiv_32 also builds
        // instruction_udiv_32 if needed.
        addShortcut("#root", instruction_udiv_32.get());
    }

    private static final class instruction_udiv_32 extends MetaOperation {

        private static instruction_udiv_32 instance = null;
        public static instruction_udiv_32 get() {
            if (null == instance)
                instance = new instruction_udiv_32();
            return instance;
        }

        private instruction_udiv_32() {
            // This matches the outer call except for the name "instruction" and the true first
            // flag.
            super("udiv_32", "instruction", true, false, false, false, false, false, 0);
            addArgument(new MetaArgument("rd", REG_32.get(), ArgumentMode.OUT));
            addArgument(new MetaArgument("rn", REG_32.get(), ArgumentMode.IN));
            addArgument(new MetaArgument("rm", REG_32.get(), ArgumentMode.IN));
        }
    }
}
