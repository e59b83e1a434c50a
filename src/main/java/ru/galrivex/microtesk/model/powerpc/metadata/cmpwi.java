/*
 * Declares the cmpwi operation as metadata. It is a lazily built singleton with three arguments:
 * crfD, an IN argument ra, and SIMM typed TypeDefs.SHORT, with no L argument. Under the shortcut
 * key "#root" it links to a private nested singleton that repeats the list under the name
 * "instruction".
 */
package ru.galrivex.microtesk.model.powerpc.metadata;

import ru.galrivex.microtesk.model.ArgumentMode;
import ru.galrivex.microtesk.model.metadata.MetaArgument;
import ru.galrivex.microtesk.model.metadata.MetaOperation;
import ru.galrivex.microtesk.model.powerpc.TypeDefs;

/**
* cmpwi
**/
public final class cmpwi extends MetaOperation {
        /**
         * Null until the first get() call. The private constructor makes get() the only way to
         * create the object.
         */
        private static cmpwi instance = null;


        public static cmpwi get() {
                if (null == instance) {
                        instance = new cmpwi();
                }

                return instance;
        }

        private cmpwi () {
                // All six flags are false here, while the nested object passes true for its first
                // three.
                super("cmpwi", "cmpwi", false, false, false, false, false, false, 0);
                this.addArgument(new MetaArgument(	"crfD",	TypeDefs.CRFD							));
                this.addArgument(new MetaArgument(	"ra",	R.get(),	ArgumentMode.IN		));
                this.addArgument(new MetaArgument(	"SIMM",	TypeDefs.SHORT							));
                // Calling instruction_cmpwi.get() here builds the nested singleton the first time
                // cmpwi is built.
                this.addShortcut("#root", instruction_cmpwi.get());
        }

        private static final class instruction_cmpwi extends MetaOperation {
                private static instruction_cmpwi instance = null;

                public static instruction_cmpwi get() {
                        if (null == instance) {
                                instance = new instruction_cmpwi();
                        }
                        return instance;
                }

                private instruction_cmpwi () {
                        super("cmpwi", "instruction", true, true, true, false, false, false, 0);
                        // Mirrors the three outer arguments in name, order and type. Edit both
                        // lists together.
                        this.addArgument(new MetaArgument(	"crfD",	TypeDefs.CRFD							));
                        this.addArgument(new MetaArgument(	"ra",	R.get(), 	ArgumentMode.IN		));
                        this.addArgument(new MetaArgument(	"SIMM",	TypeDefs.SHORT							));						
                }
        }
}
