/*
 * Describes JC as metadata: one lazily created MetaOperation with an SBYTE "rel" argument, which
 * on construction also builds the nested x86_JC singleton and exposes it through "#root".
 */
package ru.galrivex.microtesk.model.x86.metadata;

import ru.galrivex.microtesk.model.metadata.MetaArgument;
import ru.galrivex.microtesk.model.metadata.MetaOperation;
import ru.galrivex.microtesk.model.x86.TypeDefs;

public final class JC extends MetaOperation {
    private static JC instance = null;

    /**
     * Lazily creates one JC on first use; later calls return that object.
     */
    public static JC get() {
        if (null == instance) instance = new JC();
        return instance;
    }

    private JC() {
        super("JC", "JC", false, false, false, false, false, false, 0);
        this.addArgument(new MetaArgument("rel", TypeDefs.SBYTE));
        this.addShortcut("#root", x86_JC.get());
    }

    private static final class x86_JC extends MetaOperation {
        private static x86_JC instance = null;

        public static x86_JC get() {
            if (null == instance) instance = new x86_JC();
            return instance;
        }

        private x86_JC() {
            // Repeats the outer SBYTE "rel" argument; it differs only in "x86" and the first flag.
            super("JC", "x86", true, false, false, false, false, false, 0);
            this.addArgument(new MetaArgument("rel", TypeDefs.SBYTE));
        }
    }
}
