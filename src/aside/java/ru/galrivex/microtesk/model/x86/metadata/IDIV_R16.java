/*
 * Declares the 16-bit register form of IDIV as a singleton operation whose #root shortcut targets
 * a private nested twin. Both declare one read-only GPR16 argument, op1, and the twin differs only
 * in its second name and true first flag.
 */
package ru.galrivex.microtesk.model.x86.metadata;

import ru.galrivex.microtesk.model.ArgumentMode;
import ru.galrivex.microtesk.model.metadata.MetaArgument;
import ru.galrivex.microtesk.model.metadata.MetaOperation;

public final class IDIV_R16 extends MetaOperation {
    private static IDIV_R16 instance = null;

    public static IDIV_R16 get() {
        if (null == instance) instance = new IDIV_R16();
        return instance;
    }

    private IDIV_R16() {
        super("IDIV_R16", "IDIV_R16", false, false, false, false, false, false, 0);
        // Only the divisor is declared; x86 IDIV reads the dividend from DX:AX and writes the
        // quotient and remainder back implicitly.
        this.addArgument(new MetaArgument("op1", GPR16.get(), ArgumentMode.IN));
        // Calling the twin's get() here builds it too, so its argument must stay matched.
        this.addShortcut("#root", x86_IDIV_R16.get());
    }

    private static final class x86_IDIV_R16 extends MetaOperation {
        private static x86_IDIV_R16 instance = null;

        public static x86_IDIV_R16 get() {
            if (null == instance) instance = new x86_IDIV_R16();
            return instance;
        }

        private x86_IDIV_R16() {
            super("IDIV_R16", "x86", true, false, false, false, false, false, 0);
            this.addArgument(new MetaArgument("op1", GPR16.get(), ArgumentMode.IN));
        }
    }
}
