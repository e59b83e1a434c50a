/*
 * Declares the cmpw operation as metadata. It is a lazily built singleton with three arguments,
 * crfD, ra and rb, and no L argument. Under the shortcut key "#root" it links to a private nested
 * singleton that repeats the list under the name "instruction".
 */
package ru.galrivex.microtesk.model.powerpc.metadata;

import ru.galrivex.microtesk.model.ArgumentMode;
import ru.galrivex.microtesk.model.metadata.MetaArgument;
import ru.galrivex.microtesk.model.metadata.MetaOperation;
import ru.galrivex.microtesk.model.powerpc.TypeDefs;

/**
* cmpw
**/
public final class cmpw extends MetaOperation {
        /**
         * Null until the first get() call. The private constructor makes get() the only way to
         * create the object.
         */
        private static cmpw instance = null;


        public static cmpw get() {
                if (null == instance) {
                        instance = new cmpw();
                }

                return instance;
        }

        private cmpw () {
                // All six flags are false here, while the nested object passes true for its first
                // three.
                super("cmpw", "cmpw", false, false, false, false, false, false, 0);
                this.addArgument(new MetaArgument(	"crfD",	TypeDefs.CRFD						));
                this.addArgument(new MetaArgument(	"ra",	R.get(),	ArgumentMode.IN		));
                this.addArgument(new MetaArgument(	"rb",	R.get(),	ArgumentMode.IN		));
                // Calling instruction_cmpw.get() here builds the nested singleton the first time
                // cmpw is built.
                this.addShortcut("#root", instruction_cmpw.get());
        }

        private static final class instruction_cmpw extends MetaOperation {
                private static instruction_cmpw instance = null;

                public static instruction_cmpw get() {
                        if (null == instance) {
                                instance = new instruction_cmpw();
                        }
                        return instance;
                }

                private instruction_cmpw () {
                        super("cmpw", "instruction", true, true, true, false, false, false, 0);
                        // Mirrors the three outer arguments in name, order and type. Edit both
                        // lists together.
                        this.addArgument(new MetaArgument(	"crfD",	TypeDefs.CRFD						));
                        this.addArgument(new MetaArgument(	"ra",	R.get(), 	ArgumentMode.IN		));
                        this.addArgument(new MetaArgument(	"rb",	R.get(),	ArgumentMode.IN		));						
                }
        }
}
