/*
 * Declares the cmpli operation as metadata. It is a lazily built singleton with four arguments:
 * crfD, L, ra and UIMM, where UIMM is typed TypeDefs.HWORD rather than TypeDefs.SHORT as in cmpi.
 * Under the shortcut key "#root" it links to a private nested singleton that repeats the list
 * under the name "instruction".
 */
package ru.galrivex.microtesk.model.powerpc.metadata;

import ru.galrivex.microtesk.model.ArgumentMode;
import ru.galrivex.microtesk.model.metadata.MetaArgument;
import ru.galrivex.microtesk.model.metadata.MetaOperation;
import ru.galrivex.microtesk.model.powerpc.TypeDefs;

/**
* cmpli
**/
public final class cmpli extends MetaOperation {
        /**
         * Null until the first get() call. The private constructor makes get() the only way to
         * create the object.
         */
        private static cmpli instance = null;


        public static cmpli get() {
                if (null == instance) {
                        instance = new cmpli();
                }

                return instance;
        }

        private cmpli () {
                // All six flags are false here, while the nested object passes true for its first
                // three.
                super("cmpli", "cmpli", false, false, false, false, false, false, 0);
                this.addArgument(new MetaArgument(	"crfD",	TypeDefs.CRFD							));
                this.addArgument(new MetaArgument(	"L",	TypeDefs.BIT							));
                this.addArgument(new MetaArgument(	"ra",	R.get(),	ArgumentMode.IN		));
                this.addArgument(new MetaArgument(	"UIMM",	TypeDefs.HWORD							));
                // Calling instruction_cmpli.get() here builds the nested singleton the first time
                // cmpli is built.
                this.addShortcut("#root", instruction_cmpli.get());
        }

        private static final class instruction_cmpli extends MetaOperation {
                private static instruction_cmpli instance = null;

                public static instruction_cmpli get() {
                        if (null == instance) {
                                instance = new instruction_cmpli();
                        }
                        return instance;
                }

                private instruction_cmpli () {
                        super("cmpli", "instruction", true, true, true, false, false, false, 0);
                        // Mirrors the outer arguments in name, order and type. Edit both lists
                        // together.
                        this.addArgument(new MetaArgument(	"crfD",	TypeDefs.CRFD							));
                        this.addArgument(new MetaArgument(	"L",	TypeDefs.BIT							));
                        this.addArgument(new MetaArgument(	"ra",	R.get(),	ArgumentMode.IN		));
                        this.addArgument(new MetaArgument(	"UIMM",	TypeDefs.HWORD							));						
                }
        }
}
