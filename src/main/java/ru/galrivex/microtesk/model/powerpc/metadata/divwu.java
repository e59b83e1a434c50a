/*
 * Declares the divwu operation as metadata. It is a lazily built singleton with three R.get()
 * arguments: rd marked OUT, then ra and rb marked IN. Under the shortcut key "#root" it links to a
 * private nested singleton that repeats the list under the name "instruction".
 */
package ru.galrivex.microtesk.model.powerpc.metadata;

import ru.galrivex.microtesk.model.ArgumentMode;
import ru.galrivex.microtesk.model.metadata.MetaArgument;
import ru.galrivex.microtesk.model.metadata.MetaOperation;

/**
* divwu
**/
public final class divwu extends MetaOperation {
        /**
         * Null until the first get() call. The private constructor makes get() the only way to
         * create the object.
         */
        private static divwu instance = null;


        public static divwu get() {
                if (null == instance) {
                        instance = new divwu();
                }

                return instance;
        }

        private divwu () {
                // All six flags are false here, while the nested object passes true for its first
                // three.
                super("divwu", "divwu", false, false, false, false, false, false, 0);
                this.addArgument(new MetaArgument(	"rd",	R.get(),	ArgumentMode.OUT	));
                this.addArgument(new MetaArgument(	"ra",	R.get(),	ArgumentMode.IN	));
                this.addArgument(new MetaArgument(	"rb",	R.get(),	ArgumentMode.IN	));
                // Calling instruction_divwu.get() here builds the nested singleton the first time
                // divwu is built.
                this.addShortcut("#root", instruction_divwu.get());
        }

        private static final class instruction_divwu extends MetaOperation {
                private static instruction_divwu instance = null;

                public static instruction_divwu get() {
                        if (null == instance) {
                                instance = new instruction_divwu();
                        }
                        return instance;
                }

                private instruction_divwu () {
                        super("divwu", "instruction", true, true, true, false, false, false, 0);
                        // Same names, order and modes as the outer list, with rd as OUT. Edit both
                        // lists together.
                        this.addArgument(new MetaArgument(	"rd",	R.get(),	ArgumentMode.OUT	));
                        this.addArgument(new MetaArgument(	"ra",	R.get(),	ArgumentMode.IN	));
                        this.addArgument(new MetaArgument(	"rb",	R.get(),	ArgumentMode.IN	));						
                }
        }
}
