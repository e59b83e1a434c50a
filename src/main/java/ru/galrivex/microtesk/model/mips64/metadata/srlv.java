/*
 * Builds one shared, lazily created description of srlv with three arguments typed by R.get():
 * output rd, then inputs rt and rs. The outer object maps the "#root" shortcut to a private nested
 * object that declares the same three arguments in the same order. Because the outer constructor
 * calls the nested get(), building the outer object also builds the nested one.
 */
package ru.galrivex.microtesk.model.mips64.metadata;

import ru.galrivex.microtesk.model.ArgumentMode;
import ru.galrivex.microtesk.model.metadata.MetaArgument;
import ru.galrivex.microtesk.model.metadata.MetaOperation;

/**
 * Metadata of the 'srlv' operation.
 */

public final class srlv extends MetaOperation 
{
    /**
     * Stays null until the first get() call, and every later call returns the object stored here.
     */
    private static srlv instance = null;

    public static srlv get()
    {
        if ( null == instance )
            instance = new srlv();
        return instance;
    }

    private srlv()
    {
        // Passes "srlv" as both names and false for all six flags, with 0 as the last value.
        super ( "srlv", "srlv", false, false, false, false, false, false, 0 );

        addArgument ( new MetaArgument ( "rd", R.get(), ArgumentMode.OUT ) );
        addArgument ( new MetaArgument ( "rt", R.get(), ArgumentMode.IN ) );
        addArgument ( new MetaArgument ( "rs", R.get(), ArgumentMode.IN ) );
        // Runs after the arguments are added and creates the nested singleton if it does not exist
        // yet.
        addShortcut ( "#root", ru.galrivex.microtesk.model.mips64.metadata.srlv.instruction_srlv.get() );
    }

    /**
     * Private, so other classes cannot name it. It differs from the outer object only in its
     * second name "instruction" and its first three flags being true, so the two argument lists
     * must be edited together.
     */
    private static final class instruction_srlv extends MetaOperation 
    {
        private static instruction_srlv instance = null;

        public static instruction_srlv get()
        {
            if ( null == instance )
                instance = new instruction_srlv();
            return instance;
        }

        private instruction_srlv()
        {
            super ( "srlv", "instruction", true, true, true, false, false, false, 0 );

            addArgument ( new MetaArgument ( "rd", R.get(), ArgumentMode.OUT ) );
            addArgument ( new MetaArgument ( "rt", R.get(), ArgumentMode.IN ) );
            addArgument ( new MetaArgument ( "rs", R.get(), ArgumentMode.IN ) );
        }
    }
}
