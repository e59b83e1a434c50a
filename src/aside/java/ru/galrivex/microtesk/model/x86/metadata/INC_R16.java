/*
 * Describes INC_R16 as metadata: one lazily built MetaOperation with a GPR16 "op1" argument in
 * INOUT mode, whose constructor also builds the nested x86_INC_R16 and binds it to "#root".
 */
package ru.galrivex.microtesk.model.x86.metadata;

import ru.galrivex.microtesk.model.ArgumentMode;
import ru.galrivex.microtesk.model.metadata.MetaArgument;
import ru.galrivex.microtesk.model.metadata.MetaOperation;

public final class INC_R16 extends MetaOperation {
    private static INC_R16 instance = null;

    /**
     * The first call builds INC_R16, and x86_INC_R16 along with it; later calls return the stored
     * instance.
     */
    public static INC_R16 get() {
        if (null == instance) instance = new INC_R16();
        return instance;
    }

    private INC_R16() {
        super("INC_R16", "INC_R16", false, false, false, false, false, false, 0);
        this.addArgument(new MetaArgument("op1", GPR16.get(), ArgumentMode.INOUT));
        this.addShortcut("#root", x86_INC_R16.get());
    }

    private static final class x86_INC_R16 extends MetaOperation {
        private static x86_INC_R16 instance = null;

        public static x86_INC_R16 get() {
            if (null == instance) instance = new x86_INC_R16();
            return instance;
        }

        private x86_INC_R16() {
            // Declares the same INOUT "op1" argument as the outer operation; only "x86" and the
            // first flag differ.
            super("INC_R16", "x86", true, false, false, false, false, false, 0);
            this.addArgument(new MetaArgument("op1", GPR16.get(), ArgumentMode.INOUT));
        }
    }
}
