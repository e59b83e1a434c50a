/*
 * Builds one shared, lazily created description of tlbp with no arguments. It registers a private
 * nested description, named "instruction" as its second name, under the "#root" shortcut, and
 * building the outer object builds that nested one too.
 */
package ru.galrivex.microtesk.model.mips64.metadata;

import ru.galrivex.microtesk.model.metadata.MetaOperation;

/**
 * Metadata of the 'tlbp' operation.
 */

public final class tlbp extends MetaOperation 
{
    private static tlbp instance = null;

    public static tlbp get()
    {
        if ( null == instance )
            instance = new tlbp();
        return instance;
    }

    private tlbp()
    {
        // All six flags are false here, while the nested object turns on its first three.
        super ( "tlbp", "tlbp", false, false, false, false, false, false, 0 );

        addShortcut ( "#root", ru.galrivex.microtesk.model.mips64.metadata.tlbp.instruction_tlbp.get() );
    }

    private static final class instruction_tlbp extends MetaOperation 
    {
        private static instruction_tlbp instance = null;

        public static instruction_tlbp get()
        {
            if ( null == instance )
                instance = new instruction_tlbp();
            return instance;
        }

        private instruction_tlbp()
        {
            // Declares no arguments, the same as the outer object.
            super ( "tlbp", "instruction", true, true, true, false, false, false, 0 );

        }
    }
}
