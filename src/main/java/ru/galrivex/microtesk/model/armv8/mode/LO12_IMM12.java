/*
 * Wraps a 12-bit immediate as a mode whose result type is a 12-bit unsigned value. The single
 * argument imm12 is taken from the argument map by create and registered on the instance under the
 * same name. syntax prints the value in hex, and image prints the Data's own string form. access
 * hands back the immediate's location, annotated with the temporaries. init, action and decode do
 * no work, so reading this mode never touches mod_number or the processor state.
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
import ru.galrivex.microtesk.model.data.Type;
import ru.galrivex.microtesk.model.memory.Location;

public final class LO12_IMM12 extends IsaPrimitive
{
    public static final String NAME = "LO12_IMM12";

    /**
     * Declares one argument, imm12, of type CARD(12), which matches the mode's result type; create
     * casts the looked-up argument to Immediate.
     */
    private static final class Info extends IsaPrimitiveInfoAnd
    {
        Info()
        {
            super( IsaPrimitiveKind.MODE,
                   NAME,
                   LO12_IMM12.class,
                   Type.CARD(12) );

            addArgument( "imm12",
                         Type.CARD(12) );
        }

        public IsaPrimitive create(Map<String, IsaPrimitive> args)
        {
            final Immediate imm12 = (Immediate) getArgument("imm12", args);

            return new LO12_IMM12( imm12 );
        }
    }

    public static final IsaPrimitiveInfoAnd INFO = new Info( );

    /**
     * Operand bound at construction; every method reads its value through this field's location.
     */
    public final Immediate imm12;

    public LO12_IMM12(
            final Immediate imm12)
    {
        this.imm12 = imm12;

        // Records the operand under the name "imm12", the same name the descriptor declares and
        // create looks up.
        addArgument( "imm12", imm12 );
    }

    /**
     * Formats bigIntegerValue(false) with %X after a 0x prefix, so an imm12 of 255 prints as
     * "0xFF".
     */
    public String syntax(TemporaryVariables tvrs)
    {
        final PE pe = null;
        final TempVars tv = (TempVars) tvrs;

        // Text syntax for LO12_IMM12
        return String.format( "0x%X", imm12.access().load().bigIntegerValue(false) );

    }

    @Override
    public String image(TemporaryVariables tvrs)
    {
        final PE pe = null;
        final TempVars tv = (TempVars) tvrs;

        // Binary syntax (right size) for LO12_IMM12
        return String.format( "%s", imm12.access().load().toString() );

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
     * Returns the immediate's own location wrapped by annotate, so a caller reading the mode reads
     * imm12 directly rather than a copy built here.
     */
    @Override
    public Location access(final ProcessingElement pe_, final TemporaryVariables tvrs)
    {
        final PE pe = (PE) pe_;
        final TempVars tv = (TempVars) tvrs;

        return annotate( imm12.access(), tv );
    }
}
