/*
 * Builds the metadata for tbz with the same layout as tbnz: rt as an input REG, imm as a 6-bit
 * CARD with no ArgumentMode, and imm14 as an input BRANCH_OFFSET_IMM14. The lazily created outer
 * singleton links the private nested instruction_tbz singleton, which carries the same three
 * arguments, as its #root shortcut.
 */
package ru.galrivex.microtesk.model.armv8.metadata;

import ru.galrivex.microtesk.model.ArgumentMode;
import ru.galrivex.microtesk.model.data.Type;
import ru.galrivex.microtesk.model.metadata.MetaArgument;
import ru.galrivex.microtesk.model.metadata.MetaOperation;

public final class tbz extends MetaOperation {

    private static tbz instance = null;
    public static tbz get() {
        if (null == instance)
            instance = new tbz();
        return instance;
    }

    private tbz() {
        // The flags match those of tbnz, so the two operations differ here only by name.
        super("tbz", "tbz", false, true, true, false, false, false, 0);
        addArgument(new MetaArgument("rt", REG.get(), ArgumentMode.IN));
        // imm accepts 0 to 63 as a 6-bit CARD, and like tbnz it has no mode.
        addArgument(new MetaArgument("imm", Type.CARD(6)));
        addArgument(new MetaArgument("imm14", BRANCH_OFFSET_IMM14.get(), ArgumentMode.IN));
        addShortcut("#root", instruction_tbz.get());
    }

    private static final class instruction_tbz extends MetaOperation {

        private static instruction_tbz instance = null;
        public static instruction_tbz get() {
            if (null == instance)
                instance = new instruction_tbz();
            return instance;
        }

        private instruction_tbz() {
            // The second name "instruction" and the true first flag mark this as the nested
            // counterpart.
            super("tbz", "instruction", true, true, true, false, false, false, 0);
            addArgument(new MetaArgument("rt", REG.get(), ArgumentMode.IN));
            addArgument(new MetaArgument("imm", Type.CARD(6)));
            addArgument(new MetaArgument("imm14", BRANCH_OFFSET_IMM14.get(), ArgumentMode.IN));
        }
    }
}
