/*
 * Describes JBE as metadata: a lazily constructed single MetaOperation taking an SBYTE "rel"
 * argument, whose constructor also creates x86_JBE and stores it under the "#root" key.
 */
package ru.galrivex.microtesk.model.x86.metadata;

import ru.galrivex.microtesk.model.metadata.MetaArgument;
import ru.galrivex.microtesk.model.metadata.MetaOperation;
import ru.galrivex.microtesk.model.x86.TypeDefs;

public final class JBE extends MetaOperation {
    private static JBE instance = null;

    /**
     * Constructs JBE once, on the first call, and returns that same instance thereafter.
     */
    public static JBE get() {
        if (null == instance) instance = new JBE();
        return instance;
    }

    private JBE() {
        super("JBE", "JBE", false, false, false, false, false, false, 0);
        this.addArgument(new MetaArgument("rel", TypeDefs.SBYTE));
        this.addShortcut("#root", x86_JBE.get());
    }

    private static final class x86_JBE extends MetaOperation {
        private static x86_JBE instance = null;

        public static x86_JBE get() {
            if (null == instance) instance = new x86_JBE();
            return instance;
        }

        private x86_JBE() {
            // Mirrors the outer SBYTE "rel" argument; only the "x86" name and the first flag are
            // different.
            super("JBE", "x86", true, false, false, false, false, false, 0);
            this.addArgument(new MetaArgument("rel", TypeDefs.SBYTE));
        }
    }
}
