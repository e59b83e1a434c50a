/*
 * Names the low 32 bits of a general register by index, as a mode whose result type is a 32-bit
 * unsigned value. Like the 64-bit register mode, it takes one INDEX argument i, which create looks
 * up and the constructor registers by name. syntax prints "w" with the index, and image pads the
 * index's string form to five characters. access selects bits 31..0 of the X register picked by i.
 * init, action and decode do no work.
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

public final class LOW_REG_32 extends IsaPrimitive
{
    public static final String NAME = "LOW_REG_32";

    /**
     * Result type is CARD(32) rather than the 64-bit DWORD, which matches the 32-bit field that
     * access returns.
     */
    private static final class Info extends IsaPrimitiveInfoAnd
    {
        Info()
        {
            super( IsaPrimitiveKind.MODE,
                   NAME,
                   LOW_REG_32.class,
                   Type.CARD(32) );

            addArgument( "i",
                         TypeDefs.INDEX );
        }

        public IsaPrimitive create(Map<String, IsaPrimitive> args)
        {
            final Immediate i = (Immediate) getArgument("i", args);

            return new LOW_REG_32( i );
        }
    }

    public static final IsaPrimitiveInfoAnd INFO = new Info( );

    /**
     * Index into pe.X; it is read again on each access rather than fixed when the object is built.
     */
    public final Immediate i;

    public LOW_REG_32(
            final Immediate i)
    {
        this.i = i;

        addArgument( "i", i );
    }

    /**
     * Prints the index in decimal after "w", so an index of 7 gives "w7", even though the same X
     * entry backs the 64-bit form.
     */
    public String syntax(TemporaryVariables tvrs)
    {
        final PE pe = null;
        final TempVars tv = (TempVars) tvrs;

        // Text syntax for LOW_REG_32
        return String.format( "w%d", i.access().load().bigIntegerValue() );

    }

    /**
     * Pads the index string on the left to five characters with %5s; this is the same image form
     * as the 64-bit register mode.
     */
    @Override
    public String image(TemporaryVariables tvrs)
    {
        final PE pe = null;
        final TempVars tv = (TempVars) tvrs;

        // Binary syntax (right size) for LOW_REG_32
        return String.format( "%5s", i.access().load().toString() );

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
     * Narrows X[i] to bits 31..0, so reads see only the low word. Writes through this location
     * reach only those 32 bits of X[i] and do not touch bits 63..32.
     */
    @Override
    public Location access(final ProcessingElement pe_, final TemporaryVariables tvrs)
    {
        final PE pe = (PE) pe_;
        final TempVars tv = (TempVars) tvrs;

        return annotate( pe.X.access( i.access().load() ).bitField(31, 0), tv );
    }
}
