/*
 * Declares the divw operation as metadata. It is a lazily built singleton with three R.get()
 * arguments: rd marked OUT, then ra and rb marked IN. Under the shortcut key "#root" it links to a
 * private nested singleton that repeats the list under the name "instruction".
 */
package ru.galrivex.microtesk.model.powerpc.metadata;

import ru.galrivex.microtesk.model.ArgumentMode;
import ru.galrivex.microtesk.model.metadata.MetaArgument;
import ru.galrivex.microtesk.model.metadata.MetaOperation;

/**
* divw
**/
public final class divw extends MetaOperation {
        /**
         * Null until the first get() call. The private constructor makes get() the only way to
         * create the object.
         */
        private static divw instance = null;


        public static divw get() {
                if (null == instance) {
                        instance = new divw();
                }

                return instance;
        }

        private divw () {
                // All six flags are false here, while the nested object passes true for its first
                // three.
                super("divw", "divw", false, false, false, false, false, false, 0);
                this.addArgument(new MetaArgument(	"rd",	R.get(),	ArgumentMode.OUT	));
                this.addArgument(new MetaArgument(	"ra",	R.get(),	ArgumentMode.IN	));
                this.addArgument(new MetaArgument(	"rb",	R.get(),	ArgumentMode.IN	));
                // Calling instruction_divw.get() here builds the nested singleton the first time
                // divw is built.
                this.addShortcut("#root", instruction_divw.get());
        }

        private static final class instruction_divw extends MetaOperation {
                private static instruction_divw instance = null;

                public static instruction_divw get() {
                        if (null == instance) {
                                instance = new instruction_divw();
                        }
                        return instance;
                }

                private instruction_divw () {
                        super("divw", "instruction", true, true, true, false, false, false, 0);
                        // Same names, order and modes as the outer list, with rd as OUT. Edit both
                        // lists together.
                        this.addArgument(new MetaArgument(	"rd",	R.get(),	ArgumentMode.OUT	));
                        this.addArgument(new MetaArgument(	"ra",	R.get(),	ArgumentMode.IN	));
                        this.addArgument(new MetaArgument(	"rb",	R.get(),	ArgumentMode.IN	));						
                }
        }
}
