/*
 * Builds one shared, lazily created description of tlbwi without arguments, and registers a
 * private nested description with the second name "instruction" as its "#root" shortcut.
 * Constructing the outer object also constructs that nested object through its get().
 */
package ru.galrivex.microtesk.model.mips64.metadata;

import ru.galrivex.microtesk.model.metadata.MetaOperation;

/**
 * Metadata of the 'tlbwi' operation.
 */

public final class tlbwi extends MetaOperation 
{
    private static tlbwi instance = null;

    public static tlbwi get()
    {
        if ( null == instance )
            instance = new tlbwi();
        return instance;
    }

    private tlbwi()
    {
        // All flags are false, and the nested object differs by setting its first three to true.
        super ( "tlbwi", "tlbwi", false, false, false, false, false, false, 0 );

        addShortcut ( "#root", ru.galrivex.microtesk.model.mips64.metadata.tlbwi.instruction_tlbwi.get() );
    }

    private static final class instruction_tlbwi extends MetaOperation 
    {
        private static instruction_tlbwi instance = null;

        public static instruction_tlbwi get()
        {
            if ( null == instance )
                instance = new instruction_tlbwi();
            return instance;
        }

        private instruction_tlbwi()
        {
            // Adds no arguments, so it matches the outer object.
            super ( "tlbwi", "instruction", true, true, true, false, false, false, 0 );

        }
    }
}
