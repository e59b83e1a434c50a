/*
 * Addressing mode FR, which selects a floating-point register by a 5-bit immediate index. Info
 * registers the mode with result type DWORD and one argument i, and create() builds an FR from the
 * argument map. syntax() renders the register as f followed by the index, and image() renders the
 * index's own text padded to five characters. access() resolves the index to the matching entry of
 * the processing element's FPR.
 */
package ru.galrivex.microtesk.model.powerpc.mode;

import java.util.Map;

import ru.galrivex.microtesk.model.Immediate;
import ru.galrivex.microtesk.model.IsaPrimitive;
import ru.galrivex.microtesk.model.IsaPrimitiveInfoAnd;
import ru.galrivex.microtesk.model.IsaPrimitiveKind;
import ru.galrivex.microtesk.model.ProcessingElement;
import ru.galrivex.microtesk.model.TemporaryVariables;
import ru.galrivex.microtesk.model.data.Type;
import ru.galrivex.microtesk.model.memory.Location;
import ru.galrivex.microtesk.model.powerpc.PE;
import ru.galrivex.microtesk.model.powerpc.TempVars;
import ru.galrivex.microtesk.model.powerpc.TypeDefs;

public final class FR extends IsaPrimitive
{
    /**
     * Describes the mode to the ISA model: its kind, name, class, result type and argument types.
     */
    private static final class Info extends IsaPrimitiveInfoAnd
    {
        Info()
        {
            super(IsaPrimitiveKind.MODE, NAME, FR.class, TypeDefs.DWORD);
            addArgument("i", Type.CARD(5));
        }

        /**
         * Expects args to hold an Immediate under "i". Any other primitive there fails the cast
         * with a ClassCastException.
         */
        public IsaPrimitive create(Map<String, IsaPrimitive> args)
        {
            Immediate i = (Immediate)getArgument("i", args);

            return new FR(i);
        }
    };

    /**
     * NAME is a compile-time constant, so Info's constructor sees its value even though INFO is
     * initialized first.
     */
    public static final IsaPrimitiveInfoAnd INFO = new Info();

    public static final String NAME = "FR";

    public final Immediate i;

    public FR(Immediate i)
    {
        this.i = i;
        // Uses the same key "i" that Info declares and create() looks up.
        addArgument("i", i);
    }

    public String syntax(final TemporaryVariables tempVars)
    {
        final PE      pe__   = null;
        final TempVars vars__ = (TempVars)tempVars;

        // An index of 3 gives "f3".
        return String.format("f%d", i.access().load().bigIntegerValue());
    }

    @Override
    public String image(final TemporaryVariables tempVars)
    {
        final PE      pe__   = null;
        final TempVars vars__ = (TempVars)tempVars;

        // %5s right-aligns the text in five columns, so "101" becomes two spaces followed by 101.
        return String.format("%5s", i.access().load().toString());
    }

    /**
     * init, action and decode do nothing beyond casting their inputs; this mode sets up no state
     * and has no side effects.
     */
    public void init (final TemporaryVariables tempVars)
    {
        final PE      pe__   = null;
        final TempVars vars__ = (TempVars)tempVars;
    }

    public void action(final ProcessingElement procElem, final TemporaryVariables tempVars)
    {
        final PE      pe__   = (PE)procElem;
        final TempVars vars__ = (TempVars)tempVars;
    }

    public void decode(final TemporaryVariables tempVars)
    {
        final PE      pe__   = null;
        final TempVars vars__ = (TempVars)tempVars;
    }

    @Override
    public Location access(final ProcessingElement procElem, final TemporaryVariables tempVars)
    {
        final PE      pe__   = (PE)procElem;
        final TempVars vars__ = (TempVars)tempVars;

        // The location is the FPR entry picked by i's current value, annotated with the
        // temporaries; i = 3 yields FPR entry 3.
        return annotate(pe__.FPR.access(i.access().load()), vars__);
    }
}
