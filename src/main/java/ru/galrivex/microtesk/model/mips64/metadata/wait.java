/*
 * Builds one shared, lazily created description of wait with one argument, code, of type
 * Type.CARD(19) and no ArgumentMode. The "#root" shortcut points to a private nested object that
 * declares the same argument and sets its first three flags true, where the outer object sets all
 * flags false.
 */
package ru.galrivex.microtesk.model.mips64.metadata;

import ru.galrivex.microtesk.model.data.Type;
import ru.galrivex.microtesk.model.metadata.MetaArgument;
import ru.galrivex.microtesk.model.metadata.MetaOperation;

/**
 * Metadata of the 'wait' operation.
 */

public final class wait extends MetaOperation 
{
    private static wait instance = null;

    public static wait get()
    {
        if ( null == instance )
            instance = new wait();
        return instance;
    }

    private wait()
    {
        super ( "wait", "wait", false, false, false, false, false, false, 0 );

        addArgument ( new MetaArgument ( "code", Type.CARD(19) ) );
        // Calling the nested get() here builds the nested singleton while the outer one is being
        // constructed.
        addShortcut ( "#root", ru.galrivex.microtesk.model.mips64.metadata.wait.instruction_wait.get() );
    }

    private static final class instruction_wait extends MetaOperation 
    {
        private static instruction_wait instance = null;

        public static instruction_wait get()
        {
            if ( null == instance )
                instance = new instruction_wait();
            return instance;
        }

        private instruction_wait()
        {
            super ( "wait", "instruction", true, true, true, false, false, false, 0 );

            // Must stay identical to the outer argument so that both descriptions agree.
            addArgument ( new MetaArgument ( "code", Type.CARD(19) ) );
        }
    }
}
