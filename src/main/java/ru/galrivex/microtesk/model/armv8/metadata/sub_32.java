/*
 * Describes sub_32 as an outer metadata operation and an inner one, each built once on demand. The
 * outer object declares a 32-bit-register output rd, an input rn and two immediate fields, then
 * links the inner "instruction" object under "#root". The inner object repeats those four
 * arguments. Calling the outer get() therefore creates both objects.
 */
package ru.galrivex.microtesk.model.armv8.metadata;

import ru.galrivex.microtesk.model.ArgumentMode;
import ru.galrivex.microtesk.model.data.Type;
import ru.galrivex.microtesk.model.metadata.MetaArgument;
import ru.galrivex.microtesk.model.metadata.MetaOperation;

public final class sub_32 extends MetaOperation {

    private static sub_32 instance = null;
    /**
     * Returns the cached object, creating it only when the field is still null.
     */
    public static sub_32 get() {
        if (null == instance)
            instance = new sub_32(); 
        return instance;
    }

    private sub_32() {
        super("sub_32", "sub_32", false, false, false, false, false, 
              false, 0);
        addArgument(new MetaArgument("rd", REG_32.get(), ArgumentMode.OUT));
        addArgument(new MetaArgument("rn", REG_32.get(), ArgumentMode.IN));
        // A 12-bit field has 4096 bit patterns, which is 0 to 4095 when read unsigned, and the
        // 2-bit shift that follows has four.
        addArgument(new MetaArgument("imm12", Type.CARD(12)));
        addArgument(new MetaArgument("shift", Type.CARD(2)));
        addShortcut("#root", instruction_sub_32.get());
    }

    private static final class instruction_sub_32 extends MetaOperation {

        private static instruction_sub_32 instance = null;
        public static instruction_sub_32 get() {
            if (null == instance)
                instance = new instruction_sub_32(); 
            return instance;
        }

        private instruction_sub_32() {
            // This differs from the outer super call only in the "instruction" name and in the
            // first flag being true, and the argument list below matches the outer one entry for
            // entry.
            super("sub_32", "instruction", true, false, false, false, false, 
                  false, 0);
            addArgument(new MetaArgument("rd", REG_32.get(), ArgumentMode.OUT));
            addArgument(new MetaArgument("rn", REG_32.get(), ArgumentMode.IN));
            addArgument(new MetaArgument("imm12", Type.CARD(12)));
            addArgument(new MetaArgument("shift", Type.CARD(2)));
        }

    }

}
