/*
 * Exposes the low 12 bits of a 64-bit target as a mode with a 12-bit unsigned result type. The
 * single argument, target, is declared as a DWORD. create looks it up by that name, and the
 * constructor registers it under the same name. image and access both select bits 11 down to 0 of
 * the target's location, so the printed binary form and the value read through the mode cover the
 * same 12 bits. init, action and decode do no work and leave the shared temporaries untouched.
 */
package ru.galrivex.microtesk.model.armv8.mode;

import java.util.Map;

import ru.galrivex.microtesk.model.Immediate;
import ru.galrivex.microtesk.model.IsaPrimitive;
import ru.galrivex.microtesk.model.IsaPrimitiveInfoAnd;
import ru.galrivex.microtesk.model.IsaPrimitiveKind;
import ru.galrivex.microtesk.model.ProcessingElement;
import ru.galrivex.microtesk.model.TemporaryVariables;
import ru.galrivex.microtesk.model.armv8.PE;
import ru.galrivex.microtesk.model.armv8.TempVars;
import ru.galrivex.microtesk.model.armv8.TypeDefs;
import ru.galrivex.microtesk.model.data.Type;
import ru.galrivex.microtesk.model.memory.Location;

public final class LO12_LABEL extends IsaPrimitive
{
    public static final String NAME = "LO12_LABEL";

    /**
     * The argument is declared as a full DWORD, while the result type is CARD(12); the narrowing
     * happens in image and access through bitField(11, 0).
     */
    private static final class Info extends IsaPrimitiveInfoAnd
    {
        Info()
        {
            super( IsaPrimitiveKind.MODE,
                   NAME,
                   LO12_LABEL.class,
                   Type.CARD(12) );

            addArgument( "target",
                         TypeDefs.DWORD );
        }

        public IsaPrimitive create(Map<String, IsaPrimitive> args)
        {
            final Immediate target = (Immediate) getArgument("target", args);

            return new LO12_LABEL( target );
        }
    }

    public static final IsaPrimitiveInfoAnd INFO = new Info( );

    /**
     * Operand whose location is cut down to its lowest 12 bits by both image and access.
     */
    public final Immediate target;

    public LO12_LABEL(
            final Immediate target)
    {
        this.target = target;

        addArgument( "target", target );
    }

    public String syntax(TemporaryVariables tvrs)
    {
        final PE pe = null;
        final TempVars tv = (TempVars) tvrs;

        // Text syntax for LO12_LABEL
        return String.format( "" );

    }

    /**
     * Prints only the selected bits. For a target of 0x12345, bits 11..0 give 0x345, and that
     * 12-bit field's string form is returned.
     */
    @Override
    public String image(TemporaryVariables tvrs)
    {
        final PE pe = null;
        final TempVars tv = (TempVars) tvrs;

        // Binary syntax (right size) for LO12_LABEL
        return String.format( "%s", target.access().bitField(11, 0).load().toString() );

    }

    @Override
    public void init(TemporaryVariables tvrs)
    {
        final PE pe = null;
        final TempVars tv = (TempVars) tvrs;
    }

    public void action(ProcessingElement pe_, TemporaryVariables tvrs)
    {
        final PE pe = (PE) pe_;
        final TempVars tv = (TempVars) tvrs;
    }

    public void decode(TemporaryVariables tvrs)
    {
        final PE pe = null;
        final TempVars tv = (TempVars) tvrs;
    }

    /**
     * Returns a bit-field view of bits 11..0 over the target's location rather than the whole
     * location, so a read yields 0x345 for a target of 0x12345. This matches the CARD(12) result
     * type.
     */
    @Override
    public Location access(final ProcessingElement pe_, final TemporaryVariables tvrs)
    {
        final PE pe = (PE) pe_;
        final TempVars tv = (TempVars) tvrs;

        return annotate( target.access().bitField(11, 0), tv );
    }
}
