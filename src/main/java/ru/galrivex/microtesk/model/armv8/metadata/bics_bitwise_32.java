/*
 * Builds the metadata for bics_bitwise_32, the REG_32 form of bics_bitwise. The first get() call
 * creates the instance. Its constructor then adds rd as an output, rn and rm as inputs, and the
 * unmoded CARD fields shift and imm6. The "#root" shortcut names a nested operation called
 * "instruction" that holds an identical argument list and sets its first flag, while the outer
 * operation keeps every flag false.
 */
package ru.galrivex.microtesk.model.armv8.metadata;

import ru.galrivex.microtesk.model.ArgumentMode;
import ru.galrivex.microtesk.model.data.Type;
import ru.galrivex.microtesk.model.metadata.MetaArgument;
import ru.galrivex.microtesk.model.metadata.MetaOperation;

public final class bics_bitwise_32 extends MetaOperation {

    private static bics_bitwise_32 instance = null;
    /**
     * Returns the singleton, constructing it only if it has not been built yet.
     */
    public static bics_bitwise_32 get() {
        if (null == instance)
            instance = new bics_bitwise_32();
        return instance;
    }

    private bics_bitwise_32() {
        super("bics_bitwise_32", "bics_bitwise_32", false, false, false, false, false, false, 0);
        addArgument(new MetaArgument("rd", REG_32.get(), ArgumentMode.OUT));
        addArgument(new MetaArgument("rn", REG_32.get(), ArgumentMode.IN));
        addArgument(new MetaArgument("rm", REG_32.get(), ArgumentMode.IN));
        // Field widths: shift has 2 bits (four bit patterns) and imm6 has 6 bits (64 bit
        // patterns).
        addArgument(new MetaArgument("shift", Type.CARD(2)));
        addArgument(new MetaArgument("imm6", Type.CARD(6)));
        // The nested instance is created here as part of building the outer one.
        addShortcut("#root", instruction_bics_bitwise_32.get());
    }

    private static final class instruction_bics_bitwise_32 extends MetaOperation {

        private static instruction_bics_bitwise_32 instance = null;
        public static instruction_bics_bitwise_32 get() {
            if (null == instance)
                instance = new instruction_bics_bitwise_32();
            return instance;
        }

        private instruction_bics_bitwise_32() {
            // The argument list is repeated unchanged from the outer constructor; only the name
            // and the first flag differ.
            super("bics_bitwise_32", "instruction", true, false, false, false, false, false, 0);
            addArgument(new MetaArgument("rd", REG_32.get(), ArgumentMode.OUT));
            addArgument(new MetaArgument("rn", REG_32.get(), ArgumentMode.IN));
            addArgument(new MetaArgument("rm", REG_32.get(), ArgumentMode.IN));
            addArgument(new MetaArgument("shift", Type.CARD(2)));
            addArgument(new MetaArgument("imm6", Type.CARD(6)));
        }
    }
}
