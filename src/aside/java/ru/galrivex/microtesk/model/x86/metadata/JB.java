/*
 * Describes JB as metadata: one MetaOperation, built on first use, with an SBYTE "rel" argument;
 * building it also builds the nested x86_JB, which the "#root" shortcut points to.
 */
package ru.galrivex.microtesk.model.x86.metadata;

import ru.galrivex.microtesk.model.metadata.MetaArgument;
import ru.galrivex.microtesk.model.metadata.MetaOperation;
import ru.galrivex.microtesk.model.x86.TypeDefs;

public final class JB extends MetaOperation {
    private static JB instance = null;

    /**
     * The first call allocates JB; any later call gets the instance stored then.
     */
    public static JB get() {
        if (null == instance) instance = new JB();
        return instance;
    }

    private JB() {
        super("JB", "JB", false, false, false, false, false, false, 0);
        this.addArgument(new MetaArgument("rel", TypeDefs.SBYTE));
        this.addShortcut("#root", x86_JB.get());
    }

    private static final class x86_JB extends MetaOperation {
        private static x86_JB instance = null;

        public static x86_JB get() {
            if (null == instance) instance = new x86_JB();
            return instance;
        }

        private x86_JB() {
            // Same SBYTE "rel" argument as the outer JB; only "x86" and the first flag change.
            super("JB", "x86", true, false, false, false, false, false, 0);
            this.addArgument(new MetaArgument("rel", TypeDefs.SBYTE));
        }
    }
}
