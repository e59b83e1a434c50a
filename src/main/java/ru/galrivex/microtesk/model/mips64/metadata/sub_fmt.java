/*
 * Builds one shared, lazily created description of sub_fmt with four arguments in fixed order:
 * op_fmt typed by FMT_FORMAT.get() with mode NA, output fd, and inputs fs and ft typed by
 * FR.get(). The outer object exposes a "#root" shortcut to a private nested object that declares
 * the same four arguments in the same order. The outer constructor calls the nested get(), so the
 * nested singleton exists once the outer one is built.
 */
package ru.galrivex.microtesk.model.mips64.metadata;

import ru.galrivex.microtesk.model.ArgumentMode;
import ru.galrivex.microtesk.model.metadata.MetaArgument;
import ru.galrivex.microtesk.model.metadata.MetaOperation;

/**
 * Metadata of the 'sub_fmt' operation.
 */

public final class sub_fmt extends MetaOperation 
{
    /**
     * Null until the first get(), after which get() hands back this same object.
     */
    private static sub_fmt instance = null;

    public static sub_fmt get()
    {
        if ( null == instance )
            instance = new sub_fmt();
        return instance;
    }

    private sub_fmt()
    {
        super ( "sub_fmt", "sub_fmt", false, false, false, false, false, false, 0 );

        // op_fmt takes mode NA, unlike the IN and OUT modes of the three FR.get() arguments below.
        addArgument ( new MetaArgument ( "op_fmt", FMT_FORMAT.get(), ArgumentMode.NA ) );
        addArgument ( new MetaArgument ( "fd", FR.get(), ArgumentMode.OUT ) );
        addArgument ( new MetaArgument ( "fs", FR.get(), ArgumentMode.IN ) );
        addArgument ( new MetaArgument ( "ft", FR.get(), ArgumentMode.IN ) );
        addShortcut ( "#root", ru.galrivex.microtesk.model.mips64.metadata.sub_fmt.instruction_sub_fmt.get() );
    }

    /**
     * Differs from the outer object only in its second name "instruction" and its first three
     * flags being true, so the argument lists have to change together.
     */
    private static final class instruction_sub_fmt extends MetaOperation 
    {
        private static instruction_sub_fmt instance = null;

        public static instruction_sub_fmt get()
        {
            if ( null == instance )
                instance = new instruction_sub_fmt();
            return instance;
        }

        private instruction_sub_fmt()
        {
            super ( "sub_fmt", "instruction", true, true, true, false, false, false, 0 );

            addArgument ( new MetaArgument ( "op_fmt", FMT_FORMAT.get(), ArgumentMode.NA ) );
            addArgument ( new MetaArgument ( "fd", FR.get(), ArgumentMode.OUT ) );
            addArgument ( new MetaArgument ( "fs", FR.get(), ArgumentMode.IN ) );
            addArgument ( new MetaArgument ( "ft", FR.get(), ArgumentMode.IN ) );
        }
    }
}
