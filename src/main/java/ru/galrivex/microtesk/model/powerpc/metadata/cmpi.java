package ru.galrivex.microtesk.model.powerpc.metadata;

import ru.galrivex.microtesk.model.ArgumentMode;
import ru.galrivex.microtesk.model.metadata.MetaArgument;
import ru.galrivex.microtesk.model.metadata.MetaOperation;
import ru.galrivex.microtesk.model.powerpc.TypeDefs;

/**
* cmpi
**/
public final class cmpi extends MetaOperation {
        /**
         * Stays null until the first get() call. The private constructor leaves get() as the only
         * way to create the object.
         */
        private static cmpi instance = null;


        public static cmpi get() {
                if (null == instance) {
                        instance = new cmpi();
                }

                return instance;
        }

        private cmpi () {
                // All six flags are false here, while the nested object passes true for its first
                // three.
                super("cmpi", "cmpi", false, false, false, false, false, false, 0);
                this.addArgument(new MetaArgument(	"crfD",	TypeDefs.CRFD							));
                this.addArgument(new MetaArgument(	"L",	TypeDefs.BIT							));
                this.addArgument(new MetaArgument(	"ra",	R.get(), 	ArgumentMode.IN		));
                this.addArgument(new MetaArgument(	"SIMM",	TypeDefs.SHORT							));
                // Calling instruction_cmpi.get() here builds the nested singleton the first time
                // cmpi is built.
                this.addShortcut("#root", instruction_cmpi.get());
        }

        private static final class instruction_cmpi extends MetaOperation {
                private static instruction_cmpi instance = null;

                public static instruction_cmpi get() {
                        if (null == instance) {
                                instance = new instruction_cmpi();
                        }
                        return instance;
                }

                private instruction_cmpi () {
                        super("cmpi", "instruction", true, true, true, false, false, false, 0);
                        // Mirrors the outer arguments in name, order and type. Keep both lists in
                        // step when editing.
                        this.addArgument(new MetaArgument(	"crfD",	TypeDefs.CRFD							));
                        this.addArgument(new MetaArgument(	"L",	TypeDefs.BIT							));
                        this.addArgument(new MetaArgument(	"ra",	R.get(), 	ArgumentMode.IN		));
                        this.addArgument(new MetaArgument(	"SIMM",	TypeDefs.SHORT							));						
                }
        }
}
