/*
 * Mode LI_LABEL_REL, which encodes a label relative to a current position. It takes bits 25..2 of
 * the WORD arguments target and current and subtracts the second from the first, giving a
 * difference counted in steps of four. image() prints that difference, access() returns a new
 * Location holding it, and syntax() is empty.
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

public final class LI_LABEL_REL extends IsaPrimitive
{
    private static final class Info extends IsaPrimitiveInfoAnd
    {
        Info()
        {
            // Both arguments are WORDs while the result is CARD(24); the 25..2 slices supply the
            // 24 bits.
            super(IsaPrimitiveKind.MODE, NAME, LI_LABEL_REL.class, Type.CARD(24));
            addArgument("target", TypeDefs.WORD);
            addArgument("current", TypeDefs.WORD);
        }

        public IsaPrimitive create(Map<String, IsaPrimitive> args)
        {
            // Expects Immediates under both "target" and "current"; either cast fails with a
            // ClassCastException otherwise.
            Immediate target = (Immediate)getArgument("target", args);
            Immediate current = (Immediate)getArgument("current", args);

            return new LI_LABEL_REL(target, current);
        }
    };

    public static final IsaPrimitiveInfoAnd INFO = new Info();

    public static final String NAME = "LI_LABEL_REL";

    public final Immediate target;

    public final Immediate current;

    public LI_LABEL_REL(Immediate target, Immediate current)
    {
        this.target = target;
        this.current = current;
        // Registers the arguments in the order Info declares them: target first, then current.
        addArgument("target", target);
        addArgument("current", current);
    }

    public String syntax(final TemporaryVariables tempVars)
    {
        final PE      pe__   = null;
        final TempVars vars__ = (TempVars)tempVars;

        // Empty string, as in LI_LABEL_ABS, so this mode adds no assembly text.
        return String.format("");
    }

    @Override
    public String image(final TemporaryVariables tempVars)
    {
        // Uses the same arithmetic as access(): target 0x2000 and current 0x1FF0 give 0x800 minus
        // 0x7FC, which is 4.
        final PE      pe__   = null;
        final TempVars vars__ = (TempVars)tempVars;

        // The image shows the distance between the target and current fields.
        return String.format("%s", target.access().bitField(25,2).load().subtract(current.access().bitField(25,2).load()).toString());
    }


    /**
     * Does nothing beyond casting its inputs, like action and decode below.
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

        // Unlike the other modes, this builds a fresh Location from the computed value rather than
        // a view into an argument, so it reflects target and current as loaded at this call.
        // Target 0x1010 and current 0x1000 give 0x404 minus 0x400, which is 4.
        return annotate(new Location(
                target.access().bitField(25, 2).load().subtract(current.access().bitField(25, 2).load())), vars__);
    }
}
