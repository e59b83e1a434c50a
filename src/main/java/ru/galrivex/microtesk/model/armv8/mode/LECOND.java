/*
 * Models the "le" condition as a mode that takes no arguments. It prints as "le" and encodes as
 * the four bits 1101. When executed, it stores 1 in the shared temporary cond_holds if the zero
 * flag is set or the negative and overflow flags differ, and stores 0 otherwise. syntax, image and
 * action each call init first, which writes 13 (binary 1101, the image value) into the shared
 * temporary mod_number before the result is used.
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

public final class LECOND extends IsaPrimitive
{
    public static final String NAME = "LECOND";

    /**
     * Descriptor for a mode with no arguments and a null result type; create ignores the argument
     * map and returns a new LECOND on each call.
     */
    private static final class Info extends IsaPrimitiveInfoAnd
    {
        Info()
        {
            super( IsaPrimitiveKind.MODE,
                   NAME,
                   LECOND.class,
                   null );
        }

        public IsaPrimitive create(Map<String, IsaPrimitive> args)
        {
            return new LECOND( );
        }
    }

    public static final IsaPrimitiveInfoAnd INFO = new Info( );

    /**
     * Stores 13 into mod_number, which equals the image bits 1101 read as a number. Because
     * syntax, image and action all rerun this, the value is simply overwritten with 13 each time.
     */
    @Override
    public void init(TemporaryVariables tvrs)
    {
        final PE pe = null;
        final TempVars tv = (TempVars) tvrs;

        // Initialization code for mode LECOND
        tv.mod_number.access().store( Data.valueOf( Type.CARD(4), 13 ) );
    }


    public String syntax(TemporaryVariables tvrs)
    {
        final PE pe = null;
        final TempVars tv = (TempVars) tvrs;

        // Calls init first so that asking only for the text form still sets mod_number.
        init( tv ); // call init() for mode LECOND

        // Text syntax for LECOND
        return String.format( "le" );

    }

    @Override
    public String image(TemporaryVariables tvrs)
    {
        final PE pe = null;
        final TempVars tv = (TempVars) tvrs;

        // Sets mod_number before returning the fixed 4-bit image, just as syntax does.
        init( tv ); // call init() for mode LECOND

        // Binary syntax (right size) for LECOND
        return String.format( "1101" );

    }

    /**
     * The condition holds if either test is true. Z=1 alone stores 1. With Z=0, N=1 and V=0 also
     * stores 1 because N differs from V. With Z=0 and N=V (both 0 or both 1), 0 is stored. The
     * flags are compared as loaded Data values, and the outcome is written only to cond_holds.
     */
    public void action(ProcessingElement pe_, TemporaryVariables tvrs)
    {
        final PE pe = (PE) pe_;
        final TempVars tv = (TempVars) tvrs;

        init( tv ); // call init() for mode LECOND

        /* Action code for mode LECOND */
        if (pe.PSTATE_Z.access().load().equals( Data.valueOf( TypeDefs.BIT, 1 ) ) || !pe.PSTATE_N.access().load().equals( pe.PSTATE_V.access().load() ))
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
