/*
 * Declares the divwuo operation as metadata. It is a lazily built singleton with three R.get()
 * arguments: rd marked OUT, then ra and rb marked IN. Under the shortcut key "#root" it links to a
 * private nested singleton that repeats the list under the name "instruction".
 */
package ru.galrivex.microtesk.model.powerpc.metadata;

import ru.galrivex.microtesk.model.ArgumentMode;
import ru.galrivex.microtesk.model.metadata.MetaArgument;
import ru.galrivex.microtesk.model.metadata.MetaOperation;

/**
* divwuo
**/
public final class divwuo extends MetaOperation {
        /**
         * Null until the first get() call. The private constructor makes get() the only way to
         * create the object.
         */
        private static divwuo instance = null;


        public static divwuo get() {
                if (null == instance) {
                        instance = new divwuo();
                }

                return instance;
        }

        private divwuo () {
                // All six flags are false here, while the nested object passes true for its first
                // three.
                super("divwuo", "divwuo", false, false, false, false, false, false, 0);
                this.addArgument(new MetaArgument(	"rd",	R.get(),	ArgumentMode.OUT	));
                this.addArgument(new MetaArgument(	"ra",	R.get(),	ArgumentMode.IN	));
                this.addArgument(new MetaArgument(	"rb",	R.get(),	ArgumentMode.IN	));
                // Calling instruction_divwuo.get() here builds the nested singleton the first time
                // divwuo is built.
                this.addShortcut("#root", instruction_divwuo.get());
        }

        private static final class instruction_divwuo extends MetaOperation {
                private static instruction_divwuo instance = null;

                public static instruction_divwuo get() {
                        if (null == instance) {
                                instance = new instruction_divwuo();
                        }
                        return instance;
                }

                private instruction_divwuo () {
                        super("divwuo", "instruction", true, true, true, false, false, false, 0);
                        // Same names, order and modes as the outer list, with rd as OUT. Edit both
                        // lists together.
                        this.addArgument(new MetaArgument(	"rd",	R.get(),	ArgumentMode.OUT	));
                        this.addArgument(new MetaArgument(	"ra",	R.get(),	ArgumentMode.IN	));
                        this.addArgument(new MetaArgument(	"rb",	R.get(),	ArgumentMode.IN	));						
                }
        }
}
