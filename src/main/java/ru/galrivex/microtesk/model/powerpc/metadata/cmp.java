/*
 * Declares the cmp operation as metadata. It is a lazily built singleton with four arguments in
 * order: crfD, L, ra and rb. Under the shortcut key "#root" it links to a private nested singleton
 * that repeats the same list under the name "instruction".
 */
package ru.galrivex.microtesk.model.powerpc.metadata;

import ru.galrivex.microtesk.model.ArgumentMode;
import ru.galrivex.microtesk.model.metadata.MetaArgument;
import ru.galrivex.microtesk.model.metadata.MetaOperation;
import ru.galrivex.microtesk.model.powerpc.TypeDefs;

/**
* cmp
**/
public final class cmp extends MetaOperation {
        /**
         * Stays null until the first get() call. The constructor is private, so get() is the only
         * way to create the object.
         */
        private static cmp instance = null;


        public static cmp get() {
                if (null == instance) {
                        instance = new cmp();
                }

                return instance;
        }

        private cmp () {
                // All six flags here are false, while the nested object passes true for its first
                // three.
                super("cmp", "cmp", false, false, false, false, false, false, 0);
                this.addArgument(new MetaArgument(	"crfD",	TypeDefs.CRFD						));
                this.addArgument(new MetaArgument(	"L",	TypeDefs.BIT						));
                this.addArgument(new MetaArgument(	"ra",	R.get(),	ArgumentMode.IN		));
                this.addArgument(new MetaArgument(	"rb",	R.get(),	ArgumentMode.IN		));
                // Runs after the arguments are added. Calling instruction_cmp.get() here builds
                // the nested singleton the first time cmp is built.
                this.addShortcut("#root", instruction_cmp.get());
                
        }

        private static final class instruction_cmp extends MetaOperation {
                private static instruction_cmp instance = null;

                public static instruction_cmp get() {
                        if (null == instance) {
                                instance = new instruction_cmp();
                        }
                        return instance;
                }

                private instruction_cmp () {
                        super("cmp", "instruction", true, true, true, false, false, false, 0);
                        // Same names, order and types as the outer list. Editing one list does not
                        // change the other.
                        this.addArgument(new MetaArgument(	"crfD",	TypeDefs.CRFD							));
                        this.addArgument(new MetaArgument(	"L",	TypeDefs.BIT							));
                        this.addArgument(new MetaArgument(	"ra",	R.get(),	ArgumentMode.IN		));
                        this.addArgument(new MetaArgument(	"rb",	R.get(),	ArgumentMode.IN		));						
                }
        }
}
