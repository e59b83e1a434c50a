/*
 * Builds one shared, lazily created description of syscall that has no arguments and no nested
 * "#root" shortcut, with only its first and fourth flags set true.
 */
package ru.galrivex.microtesk.model.mips64.metadata;

import ru.galrivex.microtesk.model.metadata.MetaOperation;

/**
 * Metadata of the 'syscall' operation.
 */

public final class syscall extends MetaOperation 
{
    private static syscall instance = null;

    public static syscall get()
    {
        if ( null == instance )
            instance = new syscall();
        return instance;
    }

    private syscall()
    {
        super ( "syscall", "syscall", true, false, false, true, false, false, 0 );

    }
}
