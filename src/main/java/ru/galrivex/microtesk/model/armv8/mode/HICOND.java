/*
 * Models the "hi" condition as a mode that takes no arguments. It prints as "hi" and encodes as
 * the four bits 1000. When executed, it sets the shared temporary cond_holds to 1 only when the
 * carry flag is 1 and the zero flag is 0. syntax, image and action each call init first, so
 * mod_number already holds 8 (binary 1000, the same value as the image) whenever the result of any
 * of them is used.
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

public final class HICOND extends IsaPrimitive
{
    public static final String NAME = "HICOND";

    /**
     * Descriptor for a mode with no arguments and a null result type; create ignores the argument
     * map and returns a new HICOND on each call.
     */
    private static final class Info extends IsaPrimitiveInfoAnd
    {
        Info()
        {
            super( IsaPrimitiveKind.MODE,
                   NAME,
                   HICOND.class,
                   null );
        }

        public IsaPrimitive create(Map<String, IsaPrimitive> args)
        {
            return new HICOND( );
        }
    }

    public static final IsaPrimitiveInfoAnd INFO = new Info( );

    /**
     * Writes 8 into the shared temporary mod_number, which is the value of the image bits 1000.
     * syntax, image and action each rerun this, so repeated calls overwrite mod_number with the
     * same number.
     */
    @Override
    public void init(TemporaryVariables tvrs)
    {
        final PE pe = null;
        final TempVars tv = (TempVars) tvrs;

        // Initialization code for mode HICOND
        tv.mod_number.access().store( Data.valueOf( Type.CARD(4), 8 ) );
    }


    public String syntax(TemporaryVariables tvrs)
    {
        final PE pe = null;
        final TempVars tv = (TempVars) tvrs;

        // Runs init before returning text so that mod_number is set to 8 even when only the
        // assembly form is requested.
        init( tv ); // call init() for mode HICOND

        // Text syntax for HICOND
        return String.format( "hi" );

    }

    @Override
    public String image(TemporaryVariables tvrs)
    {
        final PE pe = null;
        final TempVars tv = (TempVars) tvrs;

        // Runs init here as well, so producing the 4-bit image leaves mod_number at 8.
        init( tv ); // call init() for mode HICOND

        // Binary syntax (right size) for HICOND
        return String.format( "1000" );

    }

    /**
     * The result goes into the temporary cond_holds, not into a return value or a flag. The two
     * flags are checked together: C=1 and Z=0 stores 1, while C=1 with Z=1, or C=0 with any Z,
     * stores 0.
     */
    public void action(ProcessingElement pe_, TemporaryVariables tvrs)
    {
        final PE pe = (PE) pe_;
        final TempVars tv = (TempVars) tvrs;

        init( tv ); // call init() for mode HICOND

        /* Action code for mode HICOND */
        if (pe.PSTATE_C.access().load().equals( Data.valueOf( TypeDefs.BIT, 1 ) ) && pe.PSTATE_Z.access().load().equals( Data.valueOf( TypeDefs.BIT, 0 ) ))
        { tv.cond_holds.access().store( Data.valueOf( TypeDefs.BIT, 1 ) ); }
        else
        { tv.cond_holds.access().store( Data.valueOf( TypeDefs.BIT, 0 ) ); }

    }

    public void decode(TemporaryVariables tvrs)
    {
        final PE pe = null;
        final TempVars tv = (TempVars) tvrs;
    }
}
