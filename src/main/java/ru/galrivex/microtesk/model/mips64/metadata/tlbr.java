/*
 * Builds one shared, lazily created description of tlbr that takes no arguments. Its "#root"
 * shortcut leads to a private nested description with the second name "instruction", which is
 * constructed when the outer constructor calls the nested get().
 */
package ru.galrivex.microtesk.model.mips64.metadata;

import ru.galrivex.microtesk.model.metadata.MetaOperation;

/**
 * Metadata of the 'tlbr' operation.
 */

public final class tlbr extends MetaOperation 
{
    private static tlbr instance = null;

    public static tlbr get()
    {
        if ( null == instance )
            instance = new tlbr();
        return instance;
    }

    private tlbr()
    {
        // Every flag is false, while the nested object sets the first three to true.
        super ( "tlbr", "tlbr", false, false, false, false, false, false, 0 );

        addShortcut ( "#root", ru.galrivex.microtesk.model.mips64.metadata.tlbr.instruction_tlbr.get() );
    }

    private static final class instruction_tlbr extends MetaOperation 
    {
        private static instruction_tlbr instance = null;

        public static instruction_tlbr get()
        {
            if ( null == instance )
                instance = new instruction_tlbr();
            return instance;
        }

        private instruction_tlbr()
        {
            // Has no arguments, in line with the outer object.
            super ( "tlbr", "instruction", true, true, true, false, false, false, 0 );

        }
    }
}
