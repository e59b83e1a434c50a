/*
 * Builds one shared, lazily created description of tgeiu with two ordered arguments: input rs
 * typed by R.get() and immediate of type Type.CARD(16). The outer object registers a private
 * nested object under "#root" and creates it through the nested get() during its own construction.
 * The two objects share names and arguments but differ in the second name and in the first three
 * flags.
 */
package ru.galrivex.microtesk.model.mips64.metadata;

import ru.galrivex.microtesk.model.ArgumentMode;
import ru.galrivex.microtesk.model.data.Type;
import ru.galrivex.microtesk.model.metadata.MetaArgument;
import ru.galrivex.microtesk.model.metadata.MetaOperation;

/**
 * Metadata of the 'tgeiu' operation.
 */

public final class tgeiu extends MetaOperation 
{
    private static tgeiu instance = null;

    public static tgeiu get()
    {
        if ( null == instance )
            instance = new tgeiu();
        return instance;
    }

    private tgeiu()
    {
        super ( "tgeiu", "tgeiu", false, false, false, true, false, false, 0 );

        addArgument ( new MetaArgument ( "rs", R.get(), ArgumentMode.IN ) );
        // No ArgumentMode is passed for immediate, unlike rs.
        addArgument ( new MetaArgument ( "immediate", Type.CARD(16) ) );
        addShortcut ( "#root", ru.galrivex.microtesk.model.mips64.metadata.tgeiu.instruction_tgeiu.get() );
    }

    /**
     * Holds the second name "instruction" with its first four flags true, and its arguments must
     * be kept identical to the outer list.
     */
    private static final class instruction_tgeiu extends MetaOperation 
    {
        private static instruction_tgeiu instance = null;

        public static instruction_tgeiu get()
        {
            if ( null == instance )
                instance = new instruction_tgeiu();
            return instance;
        }

        private instruction_tgeiu()
        {
            super ( "tgeiu", "instruction", true, true, true, true, false, false, 0 );

            addArgument ( new MetaArgument ( "rs", R.get(), ArgumentMode.IN ) );
            addArgument ( new MetaArgument ( "immediate", Type.CARD(16) ) );
        }
    }
}
