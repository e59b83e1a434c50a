/*
 * Declares the divw_d operation as metadata. It is a lazily built singleton with three R.get()
 * arguments: rd marked OUT, then ra and rb marked IN. Under the shortcut key "#root" it links to a
 * private nested singleton that repeats the list under the name "instruction".
 */
package ru.galrivex.microtesk.model.powerpc.metadata;

import ru.galrivex.microtesk.model.ArgumentMode;
import ru.galrivex.microtesk.model.metadata.MetaArgument;
import ru.galrivex.microtesk.model.metadata.MetaOperation;

/**
* divw_d
**/
public final class divw_d extends MetaOperation {
        /**
         * Null until the first get() call. The private constructor makes get() the only way to
         * create the object.
         */
        private static divw_d instance = null;


        public static divw_d get() {
                if (null == instance) {
                        instance = new divw_d();
                }

                return instance;
        }

        private divw_d () {
                // All six flags are false here, while the nested object passes true for its first
                // three.
                super("divw_d", "divw_d", false, false, false, false, false, false, 0);
                this.addArgument(new MetaArgument(	"rd",	R.get(),	ArgumentMode.OUT	));
                this.addArgument(new MetaArgument(	"ra",	R.get(),	ArgumentMode.IN	));
                this.addArgument(new MetaArgument(	"rb",	R.get(),	ArgumentMode.IN	));
                // Calling instruction_divw_d.get() here builds the nested singleton the first time
                // divw_d is built.
                this.addShortcut("#root", instruction_divw_d.get());
        }

        private static final class instruction_divw_d extends MetaOperation {
                private static instruction_divw_d instance = null;

                public static instruction_divw_d get() {
                        if (null == instance) {
                                instance = new instruction_divw_d();
                        }
                        return instance;
                }

                private instruction_divw_d () {
                        super("divw_d", "instruction", true, true, true, false, false, false, 0);
                        // Same names, order and modes as the outer list, with rd as OUT. Edit both
                        // lists together.
                        this.addArgument(new MetaArgument(	"rd",	R.get(),	ArgumentMode.OUT	));
                        this.addArgument(new MetaArgument(	"ra",	R.get(),	ArgumentMode.IN	));
                        this.addArgument(new MetaArgument(	"rb",	R.get(),	ArgumentMode.IN	));						
                }
        }
}
