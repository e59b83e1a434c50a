/*
 * Builds one shared, lazily created description of truncl_fmt with three arguments in order:
 * op_fmt typed by FMT_FORMAT.get() with mode NA, output fd, and input fs, where fd and fs are
 * typed by FR.get(). The outer object maps "#root" to a private nested object that repeats those
 * arguments. Because the outer constructor calls the nested get(), both singletons exist after the
 * first outer get().
 */
package ru.galrivex.microtesk.model.mips64.metadata;

import ru.galrivex.microtesk.model.ArgumentMode;
import ru.galrivex.microtesk.model.metadata.MetaArgument;
import ru.galrivex.microtesk.model.metadata.MetaOperation;

/**
 * Metadata of the 'truncl_fmt' operation.
 */

public final class truncl_fmt extends MetaOperation 
{
    /**
     * Null until the first get(), after which the same object is returned each time.
     */
    private static truncl_fmt instance = null;

    public static truncl_fmt get()
    {
        if ( null == instance )
            instance = new truncl_fmt();
        return instance;
    }

    private truncl_fmt()
    {
        super ( "truncl_fmt", "truncl_fmt", false, false, false, false, false, false, 0 );

        // op_fmt uses mode NA, unlike the OUT and IN modes of fd and fs.
        addArgument ( new MetaArgument ( "op_fmt", FMT_FORMAT.get(), ArgumentMode.NA ) );
        addArgument ( new MetaArgument ( "fd", FR.get(), ArgumentMode.OUT ) );
        addArgument ( new MetaArgument ( "fs", FR.get(), ArgumentMode.IN ) );
        addShortcut ( "#root", ru.galrivex.microtesk.model.mips64.metadata.truncl_fmt.instruction_truncl_fmt.get() );
    }

    /**
     * Differs from the outer object only in its second name "instruction" and its first three
     * flags being true, and its argument list must change along with the outer one.
     */
    private static final class instruction_truncl_fmt extends MetaOperation 
    {
        private static instruction_truncl_fmt instance = null;

        public static instruction_truncl_fmt get()
        {
            if ( null == instance )
                instance = new instruction_truncl_fmt();
            return instance;
        }

        private instruction_truncl_fmt()
        {
            super ( "truncl_fmt", "instruction", true, true, true, false, false, false, 0 );

            addArgument ( new MetaArgument ( "op_fmt", FMT_FORMAT.get(), ArgumentMode.NA ) );
            addArgument ( new MetaArgument ( "fd", FR.get(), ArgumentMode.OUT ) );
            addArgument ( new MetaArgument ( "fs", FR.get(), ArgumentMode.IN ) );
        }
    }
}
