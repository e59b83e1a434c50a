/*
 * Builds one shared, lazily created description of tlbwr that declares no arguments. A private
 * nested description with the second name "instruction" is attached under "#root" and is created
 * as a side effect of the outer constructor.
 */
package ru.galrivex.microtesk.model.mips64.metadata;

import ru.galrivex.microtesk.model.metadata.MetaOperation;

/**
 * Metadata of the 'tlbwr' operation.
 */

public final class tlbwr extends MetaOperation 
{
    private static tlbwr instance = null;

    public static tlbwr get()
    {
        if ( null == instance )
            instance = new tlbwr();
        return instance;
    }

    private tlbwr()
    {
        // Passes false for all six flags, while the nested object sets the first three to true.
        super ( "tlbwr", "tlbwr", false, false, false, false, false, false, 0 );

        addShortcut ( "#root", ru.galrivex.microtesk.model.mips64.metadata.tlbwr.instruction_tlbwr.get() );
    }

    private static final class instruction_tlbwr extends MetaOperation 
    {
        private static instruction_tlbwr instance = null;

        public static instruction_tlbwr get()
        {
            if ( null == instance )
                instance = new instruction_tlbwr();
            return instance;
        }

        private instruction_tlbwr()
        {
            // Declares no arguments, the same as the outer object.
            super ( "tlbwr", "instruction", true, true, true, false, false, false, 0 );

        }
    }
}
