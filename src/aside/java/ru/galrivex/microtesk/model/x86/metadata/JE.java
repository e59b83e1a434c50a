/*
 * Describes JE as metadata: a single MetaOperation built on first request, taking an SBYTE "rel"
 * argument, whose constructor also builds x86_JE and binds it to the "#root" shortcut.
 */
package ru.galrivex.microtesk.model.x86.metadata;

import ru.galrivex.microtesk.model.metadata.MetaArgument;
import ru.galrivex.microtesk.model.metadata.MetaOperation;
import ru.galrivex.microtesk.model.x86.TypeDefs;

public final class JE extends MetaOperation {
    private static JE instance = null;

    /**
     * Only the first get() builds JE; subsequent calls reuse the stored instance.
     */
    public static JE get() {
        if (null == instance) instance = new JE();
        return instance;
    }

    private JE() {
        super("JE", "JE", false, false, false, false, false, false, 0);
        this.addArgument(new MetaArgument("rel", TypeDefs.SBYTE));
        this.addShortcut("#root", x86_JE.get());
    }

    private static final class x86_JE extends MetaOperation {
        private static x86_JE instance = null;

        public static x86_JE get() {
            if (null == instance) instance = new x86_JE();
            return instance;
        }

        private x86_JE() {
            // Same SBYTE "rel" argument as the outer JE; only the "x86" name and the first flag
            // differ.
            super("JE", "x86", true, false, false, false, false, false, 0);
            this.addArgument(new MetaArgument("rel", TypeDefs.SBYTE));
        }
    }
}
