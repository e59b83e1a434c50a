/*
 * Describes JA as metadata: one lazily built MetaOperation taking an SBYTE "rel" argument, whose
 * constructor also builds the nested x86_JA singleton and links it under "#root".
 */
package ru.galrivex.microtesk.model.x86.metadata;

import ru.galrivex.microtesk.model.metadata.MetaArgument;
import ru.galrivex.microtesk.model.metadata.MetaOperation;
import ru.galrivex.microtesk.model.x86.TypeDefs;

public final class JA extends MetaOperation {
    private static JA instance = null;

    /**
     * Only the first call constructs JA; every later call returns that same object.
     */
    public static JA get() {
        if (null == instance) instance = new JA();
        return instance;
    }

    private JA() {
        super("JA", "JA", false, false, false, false, false, false, 0);
        this.addArgument(new MetaArgument("rel", TypeDefs.SBYTE));
        this.addShortcut("#root", x86_JA.get());
    }

    private static final class x86_JA extends MetaOperation {
        private static x86_JA instance = null;

        public static x86_JA get() {
            if (null == instance) instance = new x86_JA();
            return instance;
        }

        private x86_JA() {
            // Repeats the outer SBYTE "rel" argument; only the "x86" name and the first flag
            // differ.
            super("JA", "x86", true, false, false, false, false, false, 0);
            this.addArgument(new MetaArgument("rel", TypeDefs.SBYTE));
        }
    }
}
