/*
 * Describes JAE as metadata: a single, lazily created MetaOperation with an SBYTE "rel" argument,
 * which creates the nested x86_JAE during its own construction and registers it as "#root".
 */
package ru.galrivex.microtesk.model.x86.metadata;

import ru.galrivex.microtesk.model.metadata.MetaArgument;
import ru.galrivex.microtesk.model.metadata.MetaOperation;
import ru.galrivex.microtesk.model.x86.TypeDefs;

public final class JAE extends MetaOperation {
    private static JAE instance = null;

    /**
     * JAE is built on first request and reused for all later requests.
     */
    public static JAE get() {
        if (null == instance) instance = new JAE();
        return instance;
    }

    private JAE() {
        super("JAE", "JAE", false, false, false, false, false, false, 0);
        this.addArgument(new MetaArgument("rel", TypeDefs.SBYTE));
        this.addShortcut("#root", x86_JAE.get());
    }

    private static final class x86_JAE extends MetaOperation {
        private static x86_JAE instance = null;

        public static x86_JAE get() {
            if (null == instance) instance = new x86_JAE();
            return instance;
        }

        private x86_JAE() {
            // Matches the outer SBYTE "rel" argument; it differs only in the "x86" name and the
            // first flag.
            super("JAE", "x86", true, false, false, false, false, false, 0);
            this.addArgument(new MetaArgument("rel", TypeDefs.SBYTE));
        }
    }
}
