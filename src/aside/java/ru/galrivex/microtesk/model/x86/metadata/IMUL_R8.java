/*
 * Declares the byte register form of IMUL as a singleton operation whose #root shortcut targets a
 * private nested twin. Both take one read-only R8 argument, op1, and the twin differs only in its
 * second name and first flag.
 */
package ru.galrivex.microtesk.model.x86.metadata;

import ru.galrivex.microtesk.model.ArgumentMode;
import ru.galrivex.microtesk.model.metadata.MetaArgument;
import ru.galrivex.microtesk.model.metadata.MetaOperation;

public final class IMUL_R8 extends MetaOperation {
    private static IMUL_R8 instance = null;

    public static IMUL_R8 get() {
        if (null == instance) instance = new IMUL_R8();
        return instance;
    }

    private IMUL_R8() {
        super("IMUL_R8", "IMUL_R8", false, false, false, false, false, false, 0);
        // Only one factor is declared; one-operand x86 IMUL multiplies AL by it and puts the
        // signed product in AX implicitly.
        this.addArgument(new MetaArgument("op1", R8.get(), ArgumentMode.IN));
        // This call builds the twin, whose argument must stay matched.
        this.addShortcut("#root", x86_IMUL_R8.get());
    }

    private static final class x86_IMUL_R8 extends MetaOperation {
        private static x86_IMUL_R8 instance = null;

        public static x86_IMUL_R8 get() {
            if (null == instance) instance = new x86_IMUL_R8();
            return instance;
        }

        private x86_IMUL_R8() {
            super("IMUL_R8", "x86", true, false, false, false, false, false, 0);
            this.addArgument(new MetaArgument("op1", R8.get(), ArgumentMode.IN));
        }
    }
}
