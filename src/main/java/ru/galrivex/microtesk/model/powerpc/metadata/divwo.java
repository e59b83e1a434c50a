/*
 * Declares the divwo operation as metadata. It is a lazily built singleton with three R.get()
 * arguments: rd marked OUT, then ra and rb marked IN. Under the shortcut key "#root" it links to a
 * private nested singleton that repeats the list under the name "instruction".
 */
package ru.galrivex.microtesk.model.powerpc.metadata;

import ru.galrivex.microtesk.model.ArgumentMode;
import ru.galrivex.microtesk.model.metadata.MetaArgument;
import ru.galrivex.microtesk.model.metadata.MetaOperation;

/**
* divwo
**/
public final class divwo extends MetaOperation {
        /**
         * Null until the first get() call. The private constructor makes get() the only way to
         * create the object.
         */
        private static divwo instance = null;


        public static divwo get() {
                if (null == instance) {
                        instance = new divwo();
                }

                return instance;
        }

        private divwo () {
                // All six flags are false here, while the nested object passes true for its first
                // three.
                super("divwo", "divwo", false, false, false, false, false, false, 0);
                this.addArgument(new MetaArgument(	"rd",	R.get(),	ArgumentMode.OUT	));
                this.addArgument(new MetaArgument(	"ra",	R.get(),	ArgumentMode.IN	));
                this.addArgument(new MetaArgument(	"rb",	R.get(),	ArgumentMode.IN	));
                // Calling instruction_divwo.get() here builds the nested singleton the first time
                // divwo is built.
                this.addShortcut("#root", instruction_divwo.get());
        }

        private static final class instruction_divwo extends MetaOperation {
                private static instruction_divwo instance = null;

                public static instruction_divwo get() {
                        if (null == instance) {
                                instance = new instruction_divwo();
                        }
                        return instance;
                }

                private instruction_divwo () {
                        super("divwo", "instruction", true, true, true, false, false, false, 0);
                        // Same names, order and modes as the outer list, with rd as OUT. Edit both
                        // lists together.
                        this.addArgument(new MetaArgument(	"rd",	R.get(),	ArgumentMode.OUT	));
                        this.addArgument(new MetaArgument(	"ra",	R.get(),	ArgumentMode.IN	));
                        this.addArgument(new MetaArgument(	"rb",	R.get(),	ArgumentMode.IN	));						
                }
        }
}
