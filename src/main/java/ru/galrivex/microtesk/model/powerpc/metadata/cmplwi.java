/*
 * Declares the cmplwi operation as metadata. It is a lazily built singleton with three arguments:
 * crfD, an IN argument ra, and UIMM typed TypeDefs.HWORD, with no L argument. Under the shortcut
 * key "#root" it links to a private nested singleton that repeats the list under the name
 * "instruction".
 */
package ru.galrivex.microtesk.model.powerpc.metadata;

import ru.galrivex.microtesk.model.ArgumentMode;
import ru.galrivex.microtesk.model.metadata.MetaArgument;
import ru.galrivex.microtesk.model.metadata.MetaOperation;
import ru.galrivex.microtesk.model.powerpc.TypeDefs;

/**
* cmplwi
**/
public final class cmplwi extends MetaOperation {
        /**
         * Null until the first get() call. The private constructor makes get() the only way to
         * create the object.
         */
        private static cmplwi instance = null;


        public static cmplwi get() {
                if (null == instance) {
                        instance = new cmplwi();
                }

                return instance;
        }

        private cmplwi () {
                // All six flags are false here, while the nested object passes true for its first
                // three.
                super("cmplwi", "cmplwi", false, false, false, false, false, false, 0);
                this.addArgument(new MetaArgument(	"crfD",	TypeDefs.CRFD						));
                this.addArgument(new MetaArgument(	"ra",	R.get(),	ArgumentMode.IN		));
                this.addArgument(new MetaArgument(	"UIMM",	TypeDefs.HWORD						));
                // Calling instruction_cmplwi.get() here builds the nested singleton the first time
                // cmplwi is built.
                this.addShortcut("#root", instruction_cmplwi.get());
        }

        private static final class instruction_cmplwi extends MetaOperation {
                private static instruction_cmplwi instance = null;

                public static instruction_cmplwi get() {
                        if (null == instance) {
                                instance = new instruction_cmplwi();
                        }
                        return instance;
                }

                private instruction_cmplwi () {
                        super("cmplwi", "instruction", true, true, true, false, false, false, 0);
                        // Mirrors the three outer arguments in name, order and type. Edit both
                        // lists together.
                        this.addArgument(new MetaArgument(	"crfD",	TypeDefs.CRFD						));
                        this.addArgument(new MetaArgument(	"ra",	R.get(),	ArgumentMode.IN		));
                        this.addArgument(new MetaArgument(	"UIMM",	TypeDefs.HWORD						));						
                }
        }
}
