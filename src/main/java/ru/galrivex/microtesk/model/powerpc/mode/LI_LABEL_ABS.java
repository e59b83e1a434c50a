/*
 * Mode LI_LABEL_ABS, which encodes an absolute label as a 24-bit field taken from a DWORD target.
 * image() and access() both use bits 25 down to 2 of target, which is 24 bits and matches the
 * CARD(24) result type. syntax() returns an empty string. This mode is the second alternative of
 * LI_ABS.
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

public final class LI_LABEL_ABS extends IsaPrimitive
{
    private static final class Info extends IsaPrimitiveInfoAnd
    {
        Info()
        {
            // The result type is 24 bits while the argument is a DWORD; the bitField(25,2) slice
            // used below narrows the argument to that width.
            super(IsaPrimitiveKind.MODE, NAME, LI_LABEL_ABS.class, Type.CARD(24));
            addArgument("target", TypeDefs.DWORD);
        }

        public IsaPrimitive create(Map<String, IsaPrimitive> args)
        {
            // Expects an Immediate under "target". Any other primitive there fails the cast with a
            // ClassCastException.
            Immediate target = (Immediate)getArgument("target", args);

            return new LI_LABEL_ABS(target);
        }
    };

    public static final IsaPrimitiveInfoAnd INFO = new Info();

    public static final String NAME = "LI_LABEL_ABS";

    public final Immediate target;

    public LI_LABEL_ABS(Immediate target)
    {
        this.target = target;
        addArgument("target", target);
    }

    public String syntax(final TemporaryVariables tempVars)
    {
        final PE      pe__   = null;
        final TempVars vars__ = (TempVars)tempVars;

        // String.format("") yields an empty string, so this mode adds no text to the assembly
        // syntax.
        return String.format("");
    }

    @Override
    public String image(final TemporaryVariables tempVars)
    {
        final PE      pe__   = null;
        final TempVars vars__ = (TempVars)tempVars;

        // Bits 25..2 drop the two low bits and everything above bit 25, so a target of 0x1004
        // gives a field of 0x401.
        return String.format("%s", target.access().bitField(25,2).load().toString());
    }


    /**
     * init, action and decode have no effect beyond casting their inputs.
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

        // The location is that slice of target, so a read through the mode sees the 24-bit field
        // rather than the whole DWORD.
        return annotate(target.access().bitField(25,2), vars__);
    }
}
