/*
 * Declares the cmpl operation as metadata. It is a lazily built singleton with four arguments:
 * crfD, L, and two IN arguments ra and rb typed by R.get(). Under the shortcut key "#root" it
 * links to a private nested singleton that repeats the list under the name "instruction".
 */
package ru.galrivex.microtesk.model.powerpc.metadata;

import ru.galrivex.microtesk.model.ArgumentMode;
import ru.galrivex.microtesk.model.metadata.MetaArgument;
import ru.galrivex.microtesk.model.metadata.MetaOperation;
import ru.galrivex.microtesk.model.powerpc.TypeDefs;

/**
* cmpl
**/
public final class cmpl extends MetaOperation {
        /**
         * Null until the first get() call. The private constructor makes get() the only way to
         * create the object.
         */
        private static cmpl instance = null;


        public static cmpl get() {
                if (null == instance) {
                        instance = new cmpl();
                }

                return instance;
        }

        private cmpl () {
                // All six flags are false here, while the nested object passes true for its first
                // three.
                super("cmpl", "cmpl", false, false, false, false, false, false, 0);
                this.addArgument(new MetaArgument(	"crfD",	TypeDefs.CRFD							));
                this.addArgument(new MetaArgument(	"L",	TypeDefs.BIT							));
                this.addArgument(new MetaArgument(	"ra",	R.get(),	ArgumentMode.IN		));
                this.addArgument(new MetaArgument(	"rb",	R.get(),	ArgumentMode.IN		));
                // Calling instruction_cmpl.get() here builds the nested singleton the first time
                // cmpl is built.
                this.addShortcut("#root", instruction_cmpl.get());
        }

        private static final class instruction_cmpl extends MetaOperation {
                private static instruction_cmpl instance = null;

                public static instruction_cmpl get() {
                        if (null == instance) {
                                instance = new instruction_cmpl();
                        }
                        return instance;
                }

                private instruction_cmpl () {
                        super("cmpl", "instruction", true, true, true, false, false, false, 0);
                        // Mirrors the outer arguments in name, order and type. Edit both lists
                        // together.
                        this.addArgument(new MetaArgument(	"crfD",	TypeDefs.CRFD							));
                        this.addArgument(new MetaArgument(	"L",	TypeDefs.BIT							));
                        this.addArgument(new MetaArgument(	"ra",	R.get(),	ArgumentMode.IN		));
                        this.addArgument(new MetaArgument(	"rb",	R.get(),	ArgumentMode.IN		));						
                }
        }
}
