/*
 * Builds the metadata for tbnz as a lazily created singleton with three arguments: rt, an input
 * REG; imm, a 6-bit CARD; and imm14, an input BRANCH_OFFSET_IMM14. A private nested
 * instruction_tbnz singleton with an identical argument list is attached as the #root shortcut.
 * The outer constructor fetches the nested singleton through its get().
 */
package ru.galrivex.microtesk.model.armv8.metadata;

import ru.galrivex.microtesk.model.ArgumentMode;
import ru.galrivex.microtesk.model.data.Type;
import ru.galrivex.microtesk.model.metadata.MetaArgument;
import ru.galrivex.microtesk.model.metadata.MetaOperation;

public final class tbnz extends MetaOperation {

    private static tbnz instance = null;
    public static tbnz get() {
        if (null == instance)
            instance = new tbnz();
        return instance;
    }

    private tbnz() {
        // Here the second and third flags are true and the fourth is false, which is the reverse
        // of the sys-style operations.
        super("tbnz", "tbnz", false, true, true, false, false, false, 0);
        addArgument(new MetaArgument("rt", REG.get(), ArgumentMode.IN));
        // imm is built without an ArgumentMode. A 6-bit CARD holds 0 to 63.
        addArgument(new MetaArgument("imm", Type.CARD(6)));
        addArgument(new MetaArgument("imm14", BRANCH_OFFSET_IMM14.get(), ArgumentMode.IN));
        addShortcut("#root", instruction_tbnz.get());
    }

    private static final class instruction_tbnz extends MetaOperation {

        private static instruction_tbnz instance = null;
        public static instruction_tbnz get() {
            if (null == instance)
                instance = new instruction_tbnz();
            return instance;
        }

        private instruction_tbnz() {
            // The nested copy keeps the branch-style flags and sets the first flag to true.
            super("tbnz", "instruction", true, true, true, false, false, false, 0);
            addArgument(new MetaArgument("rt", REG.get(), ArgumentMode.IN));
            addArgument(new MetaArgument("imm", Type.CARD(6)));
            addArgument(new MetaArgument("imm14", BRANCH_OFFSET_IMM14.get(), ArgumentMode.IN));
        }
    }
}
