/*
 * Builds one shared, lazily created description of sum_input_overflow with two arguments, temp_a
 * and temp_b, both of type TypeDefs.DWORD. Unlike its neighbours it has no nested object or
 * "#root" shortcut, and only its first flag is true.
 */
package ru.galrivex.microtesk.model.mips64.metadata;

import ru.galrivex.microtesk.model.metadata.MetaArgument;
import ru.galrivex.microtesk.model.metadata.MetaOperation;
import ru.galrivex.microtesk.model.mips64.TypeDefs;

/**
 * Metadata of the 'sum_input_overflow' operation.
 */

public final class sum_input_overflow extends MetaOperation 
{
    private static sum_input_overflow instance = null;

    public static sum_input_overflow get()
    {
        if ( null == instance )
            instance = new sum_input_overflow();
        return instance;
    }

    private sum_input_overflow()
    {
        super ( "sum_input_overflow", "sum_input_overflow", true, false, false, false, false, false, 0 );

        // Uses the two-argument MetaArgument constructor, so neither argument is given an
        // ArgumentMode.
        addArgument ( new MetaArgument ( "temp_a", TypeDefs.DWORD ) );
        addArgument ( new MetaArgument ( "temp_b", TypeDefs.DWORD ) );
    }
}
