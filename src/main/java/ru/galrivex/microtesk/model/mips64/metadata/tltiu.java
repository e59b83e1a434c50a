/*
 * Builds one shared, lazily created description of tltiu with ordered arguments: input rs typed by
 * R.get() and immediate of type Type.CARD(16). The outer object registers a private nested object
 * under "#root" and creates it during its own construction through the nested get(). The two
 * objects differ only in their second name and in the first three flags, which are true on the
 * nested one.
 */
package ru.galrivex.microtesk.model.mips64.metadata;

import ru.galrivex.microtesk.model.ArgumentMode;
import ru.galrivex.microtesk.model.data.Type;
import ru.galrivex.microtesk.model.metadata.MetaArgument;
import ru.galrivex.microtesk.model.metadata.MetaOperation;

/**
 * Metadata of the 'tltiu' operation.
 */

public final class tltiu extends MetaOperation 
{
    private static tltiu instance = null;

    public static tltiu get()
    {
        if ( null == instance )
            instance = new tltiu();
        return instance;
    }

    private tltiu()
    {
        super ( "tltiu", "tltiu", false, false, false, true, false, false, 0 );

        addArgument ( new MetaArgument ( "rs", R.get(), ArgumentMode.IN ) );
        // Registered with no ArgumentMode, unlike rs.
        addArgument ( new MetaArgument ( "immediate", Type.CARD(16) ) );
        addShortcut ( "#root", ru.galrivex.microtesk.model.mips64.metadata.tltiu.instruction_tltiu.get() );
    }

    /**
     * Uses the second name "instruction" with its first four flags true, and its arguments have to
     * be kept identical to the outer list.
     */
    private static final class instruction_tltiu extends MetaOperation 
    {
        private static instruction_tltiu instance = null;

        public static instruction_tltiu get()
        {
            if ( null == instance )
                instance = new instruction_tltiu();
            return instance;
        }

        private instruction_tltiu()
        {
            super ( "tltiu", "instruction", true, true, true, true, false, false, 0 );

            addArgument ( new MetaArgument ( "rs", R.get(), ArgumentMode.IN ) );
            addArgument ( new MetaArgument ( "immediate", Type.CARD(16) ) );
        }
    }
}
