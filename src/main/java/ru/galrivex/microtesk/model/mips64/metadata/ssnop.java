/*
 * Builds one shared, lazily created description of ssnop that declares no arguments. It links the
 * "#root" shortcut to a private nested description whose second name is "instruction", and getting
 * the outer object constructs the nested one as a side effect.
 */
package ru.galrivex.microtesk.model.mips64.metadata;

import ru.galrivex.microtesk.model.metadata.MetaOperation;

/**
 * Metadata of the 'ssnop' operation.
 */

public final class ssnop extends MetaOperation 
{
    private static ssnop instance = null;

    public static ssnop get()
    {
        if ( null == instance )
            instance = new ssnop();
        return instance;
    }

    private ssnop()
    {
        // All six flags are false here, while the nested object sets its first three flags to
        // true.
        super ( "ssnop", "ssnop", false, false, false, false, false, false, 0 );

        addShortcut ( "#root", ru.galrivex.microtesk.model.mips64.metadata.ssnop.instruction_ssnop.get() );
    }

    private static final class instruction_ssnop extends MetaOperation 
    {
        private static instruction_ssnop instance = null;

        public static instruction_ssnop get()
        {
            if ( null == instance )
                instance = new instruction_ssnop();
            return instance;
        }

        private instruction_ssnop()
        {
            // Adds no arguments, which matches the outer object.
            super ( "ssnop", "instruction", true, true, true, false, false, false, 0 );

        }
    }
}
