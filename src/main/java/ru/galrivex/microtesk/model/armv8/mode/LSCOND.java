/*
 * Models the "ls" condition as a mode that takes no arguments. It prints as "ls" and encodes as
 * the four bits 1001. When executed, it stores 0 in the shared temporary cond_holds only when the
 * carry flag is 1 and the zero flag is 0, and stores 1 for every other flag pair. syntax, image
 * and action each call init first, which writes 9 (binary 1001, the image value) into mod_number
 * before the result is used.
 */
package ru.galrivex.microtesk.model.armv8.mode;

import java.util.Map;

import ru.galrivex.microtesk.model.IsaPrimitive;
import ru.galrivex.microtesk.model.IsaPrimitiveInfoAnd;
import ru.galrivex.microtesk.model.IsaPrimitiveKind;
import ru.galrivex.microtesk.model.ProcessingElement;
import ru.galrivex.microtesk.model.TemporaryVariables;
import ru.galrivex.microtesk.model.armv8.PE;
import ru.galrivex.microtesk.model.armv8.TempVars;
import ru.galrivex.microtesk.model.armv8.TypeDefs;
import ru.galrivex.microtesk.model.data.Data;
import ru.galrivex.microtesk.model.data.Type;

public final class LSCOND extends IsaPrimitive
{
    public static final String NAME = "LSCOND";

    /**
     * Descriptor for a mode with no arguments and a null result type; create ignores the argument
     * map and returns a new LSCOND on each call.
     */
    private static final class Info extends IsaPrimitiveInfoAnd
    {
        Info()
        {
            super( IsaPrimitiveKind.MODE,
                   NAME,
                   LSCOND.class,
                   null );
        }

        public IsaPrimitive create(Map<String, IsaPrimitive> args)
        {
            return new LSCOND( );
        }
    }

    public static final IsaPrimitiveInfoAnd INFO = new Info( );

    /**
     * Stores 9, the image bits 1001 read as a number, into mod_number. This runs again on each of
     * syntax, image and action, so the value is overwritten each time.
     */
    @Override
    public void init(TemporaryVariables tvrs)
    {
        final PE pe = null;
        final TempVars tv = (TempVars) tvrs;

        // Initialization code for mode LSCOND
        tv.mod_number.access().store( Data.valueOf( Type.CARD(4), 9 ) );
    }


    public String syntax(TemporaryVariables tvrs)
    {
        final PE pe = null;
        final TempVars tv = (TempVars) tvrs;

        // Sets mod_number before returning text, so the text-only path leaves the same state as
        // the other entry points.
        init( tv ); // call init() for mode LSCOND

        // Text syntax for LSCOND
        return String.format( "ls" );

    }

    @Override
    public String image(TemporaryVariables tvrs)
    {
        final PE pe = null;
        final TempVars tv = (TempVars) tvrs;

        // Sets mod_number before returning the fixed 4-bit image.
        init( tv ); // call init() for mode LSCOND

        // Binary syntax (right size) for LSCOND
        return String.format( "1001" );

    }

    /**
     * The test is written in negated form. C not equal to 0 and Z not equal to 1 is true only for
     * C=1 with Z=0, which stores 0. C=0 with any Z, or Z=1 with any C, stores 1. For single-bit
     * flags this is the opposite of the result HICOND stores.
     */
    public void action(ProcessingElement pe_, TemporaryVariables tvrs)
    {
        final PE pe = (PE) pe_;
        final TempVars tv = (TempVars) tvrs;

        init( tv ); // call init() for mode LSCOND

        /* Action code for mode LSCOND */
        if (!pe.PSTATE_C.access().load().equals( Data.valueOf( TypeDefs.BIT, 0 ) ) && !pe.PSTATE_Z.access().load().equals( Data.valueOf( TypeDefs.BIT, 1 ) ))
        { tv.cond_holds.access().store( Data.valueOf( TypeDefs.BIT, 0 ) ); }
        else
        { tv.cond_holds.access().store( Data.valueOf( TypeDefs.BIT, 1 ) ); }

    }

    public void decode(TemporaryVariables tvrs)
    {
        final PE pe = null;
        final TempVars tv = (TempVars) tvrs;
    }
}
