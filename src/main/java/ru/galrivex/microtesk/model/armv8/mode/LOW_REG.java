/*
 * Names a 64-bit general register by index as a mode whose result type is DWORD. The index
 * argument i, of type INDEX, is looked up by create and registered by the constructor under the
 * same name. syntax prints the register as "x" followed by the index. image pads the index's
 * string form to five characters. access resolves to entry i of the processor's X register array.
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
import ru.galrivex.microtesk.model.memory.Location;

public final class LOW_REG extends IsaPrimitive
{
    public static final String NAME = "LOW_REG";

    /**
     * Declares one argument, i, of type INDEX; create casts the looked-up argument to Immediate
     * and builds a LOW_REG from it.
     */
    private static final class Info extends IsaPrimitiveInfoAnd
    {
        Info()
        {
            super( IsaPrimitiveKind.MODE,
                   NAME,
                   LOW_REG.class,
                   TypeDefs.DWORD );

            addArgument( "i",
                         TypeDefs.INDEX );
        }

        public IsaPrimitive create(Map<String, IsaPrimitive> args)
        {
            final Immediate i = (Immediate) getArgument("i", args);

            return new LOW_REG( i );
        }
    }

    public static final IsaPrimitiveInfoAnd INFO = new Info( );

    /**
     * Register index; the X entry it picks is chosen at access time from the value loaded then.
     */
    public final Immediate i;

    public LOW_REG(
            final Immediate i)
    {
        this.i = i;

        addArgument( "i", i );
    }

    /**
     * Prints the index as a decimal number after "x", so an index of 3 gives "x3".
     */
    public String syntax(TemporaryVariables tvrs)
    {
        final PE pe = null;
        final TempVars tv = (TempVars) tvrs;

        // Text syntax for LOW_REG
        return String.format( "x%d", i.access().load().bigIntegerValue() );

    }

    /**
     * The %5s format right-aligns the index's string form in five characters, padding with spaces
     * on the left when the string is shorter. A string longer than five characters is left whole.
     */
    @Override
    public String image(TemporaryVariables tvrs)
    {
        final PE pe = null;
        final TempVars tv = (TempVars) tvrs;

        // Binary syntax (right size) for LOW_REG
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
     * Loads i at call time and uses it to select pe.X, returning that whole register location
     * annotated with the temporaries. Writes through it therefore change X[i] itself.
     */
    @Override
    public Location access(final ProcessingElement pe_, final TemporaryVariables tvrs)
    {
        final PE pe = (PE) pe_;
        final TempVars tv = (TempVars) tvrs;

        return annotate( pe.X.access( i.access().load() ), tv );
    }
}
