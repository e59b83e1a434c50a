/*
 * Builds one shared, lazily created description of tnei with input rs typed by R.get(), followed
 * by immediate of type Type.CARD(16). A "#root" shortcut refers to a private nested object with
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
 * Metadata of the 'tnei' operation.
 */

public final class tnei extends MetaOperation 
{
    private static tnei instance = null;

    public static tnei get()
    {
        if ( null == instance )
            instance = new tnei();
        return instance;
    }

    private tnei()
    {
        super ( "tnei", "tnei", false, false, false, true, false, false, 0 );

        addArgument ( new MetaArgument ( "rs", R.get(), ArgumentMode.IN ) );
        // No ArgumentMode is given for immediate, in contrast to rs.
        addArgument ( new MetaArgument ( "immediate", Type.CARD(16) ) );
        addShortcut ( "#root", ru.galrivex.microtesk.model.mips64.metadata.tnei.instruction_tnei.get() );
    }

    /**
     * Must declare the same two arguments as the outer object so that both descriptions agree.
     */
    private static final class instruction_tnei extends MetaOperation 
    {
        private static instruction_tnei instance = null;

        public static instruction_tnei get()
        {
            if ( null == instance )
                instance = new instruction_tnei();
            return instance;
        }

        private instruction_tnei()
        {
            super ( "tnei", "instruction", true, true, true, true, false, false, 0 );

            addArgument ( new MetaArgument ( "rs", R.get(), ArgumentMode.IN ) );
            addArgument ( new MetaArgument ( "immediate", Type.CARD(16) ) );
        }
    }
}
