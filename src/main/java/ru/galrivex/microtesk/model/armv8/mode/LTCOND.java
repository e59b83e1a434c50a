/*
 * Models the "lt" condition as a mode that takes no arguments. It prints as "lt" and encodes as
 * the four bits 1011. When executed, it stores 1 in the shared temporary cond_holds when the
 * negative and overflow flags differ, and 0 when they are equal. syntax, image and action each
 * call init first, which writes 11 (binary 1011, the image value) into the shared temporary
 * mod_number.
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

public final class LTCOND extends IsaPrimitive
{
    public static final String NAME = "LTCOND";

    /**
     * Descriptor for a mode with no arguments and a null result type; create ignores the argument
     * map and returns a new LTCOND on each call.
     */
    private static final class Info extends IsaPrimitiveInfoAnd
    {
        Info()
        {
            super( IsaPrimitiveKind.MODE,
                   NAME,
                   LTCOND.class,
                   null );
        }

        public IsaPrimitive create(Map<String, IsaPrimitive> args)
        {
            return new LTCOND( );
        }
    }

    public static final IsaPrimitiveInfoAnd INFO = new Info( );

    /**
     * Stores 11, equal to the image bits 1011, into mod_number; each later call to syntax, image
     * or action overwrites it with the same value.
     */
    @Override
    public void init(TemporaryVariables tvrs)
    {
        final PE pe = null;
        final TempVars tv = (TempVars) tvrs;

        // Initialization code for mode LTCOND
        tv.mod_number.access().store( Data.valueOf( Type.CARD(4), 11 ) );
    }


    public String syntax(TemporaryVariables tvrs)
    {
        final PE pe = null;
        final TempVars tv = (TempVars) tvrs;

        // Runs init so that mod_number is set even if only the text is requested.
        init( tv ); // call init() for mode LTCOND

        // Text syntax for LTCOND
        return String.format( "lt" );

    }

    @Override
    public String image(TemporaryVariables tvrs)
    {
        final PE pe = null;
        final TempVars tv = (TempVars) tvrs;

        // Runs init before returning the 4-bit image, as syntax does.
        init( tv ); // call init() for mode LTCOND

        // Binary syntax (right size) for LTCOND
        return String.format( "1011" );

    }

    /**
     * Only N and V are compared, and Z plays no part. N=1 with V=0, or N=0 with V=1, stores 1,
     * while N=V stores 0. The result is written to cond_holds, not returned.
     */
    public void action(ProcessingElement pe_, TemporaryVariables tvrs)
    {
        final PE pe = (PE) pe_;
        final TempVars tv = (TempVars) tvrs;

        init( tv ); // call init() for mode LTCOND

        /* Action code for mode LTCOND */
        if (!pe.PSTATE_N.access().load().equals( pe.PSTATE_V.access().load() ))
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
