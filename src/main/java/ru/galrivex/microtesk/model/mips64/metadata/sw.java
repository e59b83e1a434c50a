/*
 * Builds one shared, lazily created description of sw with three arguments in order: input rt,
 * offset of type TypeDefs.SHORT, and input base, where rt and base are typed by R.get(). The outer
 * object links "#root" to a private nested object that holds the same arguments. Both objects set
 * their fourth to sixth flags true and pass 64 as the last value, where every other file here
 * passes 0.
 */
package ru.galrivex.microtesk.model.mips64.metadata;

import ru.galrivex.microtesk.model.ArgumentMode;
import ru.galrivex.microtesk.model.metadata.MetaArgument;
import ru.galrivex.microtesk.model.metadata.MetaOperation;
import ru.galrivex.microtesk.model.mips64.TypeDefs;

/**
 * Metadata of the 'sw' operation.
 */

public final class sw extends MetaOperation 
{
    private static sw instance = null;

    public static sw get()
    {
        if ( null == instance )
            instance = new sw();
        return instance;
    }

    private sw()
    {
        super ( "sw", "sw", false, false, false, true, true, true, 64 );

        addArgument ( new MetaArgument ( "rt", R.get(), ArgumentMode.IN ) );
        // offset is given no ArgumentMode, unlike rt and base.
        addArgument ( new MetaArgument ( "offset", TypeDefs.SHORT ) );
        addArgument ( new MetaArgument ( "base", R.get(), ArgumentMode.IN ) );
        // Creates the nested singleton the first time the outer one is built.
        addShortcut ( "#root", ru.galrivex.microtesk.model.mips64.metadata.sw.instruction_sw.get() );
    }

    private static final class instruction_sw extends MetaOperation 
    {
        private static instruction_sw instance = null;

        public static instruction_sw get()
        {
            if ( null == instance )
                instance = new instruction_sw();
            return instance;
        }

        private instruction_sw()
        {
            // Has the same flags and last value as the outer object, except that the first three
            // flags are true.
            super ( "sw", "instruction", true, true, true, true, true, true, 64 );

            addArgument ( new MetaArgument ( "rt", R.get(), ArgumentMode.IN ) );
            addArgument ( new MetaArgument ( "offset", TypeDefs.SHORT ) );
            addArgument ( new MetaArgument ( "base", R.get(), ArgumentMode.IN ) );
        }
    }
}
