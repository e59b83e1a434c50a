/*
 * Builds one shared, lazily created description of tgei with input rs typed by R.get(), followed
 * by immediate of type Type.CARD(16). A "#root" shortcut points to a private nested object with
 * the same two arguments, and that object is built when the outer constructor calls its get().
 * Only the fourth flag is true on the outer object, while the nested one also sets the first
 * three.
 */
package ru.galrivex.microtesk.model.mips64.metadata;

import ru.galrivex.microtesk.model.ArgumentMode;
import ru.galrivex.microtesk.model.data.Type;
import ru.galrivex.microtesk.model.metadata.MetaArgument;
import ru.galrivex.microtesk.model.metadata.MetaOperation;

/**
 * Metadata of the 'tgei' operation.
 */

public final class tgei extends MetaOperation 
{
    private static tgei instance = null;

    public static tgei get()
    {
        if ( null == instance )
            instance = new tgei();
        return instance;
    }

    private tgei()
    {
        super ( "tgei", "tgei", false, false, false, true, false, false, 0 );

        addArgument ( new MetaArgument ( "rs", R.get(), ArgumentMode.IN ) );
        // Registered without an ArgumentMode, in contrast to rs.
        addArgument ( new MetaArgument ( "immediate", Type.CARD(16) ) );
        addShortcut ( "#root", ru.galrivex.microtesk.model.mips64.metadata.tgei.instruction_tgei.get() );
    }

    /**
     * Must keep the same two arguments as the outer object so that both descriptions agree.
     */
    private static final class instruction_tgei extends MetaOperation 
    {
        private static instruction_tgei instance = null;

        public static instruction_tgei get()
        {
            if ( null == instance )
                instance = new instruction_tgei();
            return instance;
        }

        private instruction_tgei()
        {
            super ( "tgei", "instruction", true, true, true, true, false, false, 0 );

            addArgument ( new MetaArgument ( "rs", R.get(), ArgumentMode.IN ) );
            addArgument ( new MetaArgument ( "immediate", Type.CARD(16) ) );
        }
    }
}
