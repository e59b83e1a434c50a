/*
 * Immediate mode LI_IMM, which wraps a 24-bit CARD value and has result type CARD(24). Info
 * declares the one argument "value", and create() builds the mode from it. syntax() prints the
 * loaded value in hex with a 0x prefix, and image() prints the value's own text. access() returns
 * the immediate's own location, so reading the mode reads the argument directly. LI_ABS offers
 * this mode as one of its alternatives.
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

public final class LI_IMM extends IsaPrimitive
{
    private static final class Info extends IsaPrimitiveInfoAnd
    {
        Info()
        {
            super(IsaPrimitiveKind.MODE, NAME, LI_IMM.class, Type.CARD(24));
            addArgument("value", Type.CARD(24));
        }

        /**
         * Expects an Immediate under "value". Any other primitive there fails the cast with a
         * ClassCastException.
         */
        public IsaPrimitive create(Map<String, IsaPrimitive> args)
        {
            Immediate value = (Immediate)getArgument("value", args);

            return new LI_IMM(value);
        }
    };

    /**
     * Built when LI_IMM is first initialized, for example when LI_ABS reads it for its or-rule.
     */
    public static final IsaPrimitiveInfoAnd INFO = new Info();

    public static final String NAME = "LI_IMM";

    public final Immediate value;

    public LI_IMM(Immediate value)
    {
        this.value = value;
        addArgument("value", value);
    }

    public String syntax(final TemporaryVariables tempVars)
    {
        final PE      pe__   = null;
        final TempVars vars__ = (TempVars)tempVars;

        // %X gives uppercase hex, so a loaded value of 255 prints as 0xFF.
        return String.format("0x%X", value.access().load().bigIntegerValue(false));
    }

    @Override
    public String image(final TemporaryVariables tempVars)
    {
        final PE      pe__   = null;
        final TempVars vars__ = (TempVars)tempVars;

        // Unlike syntax, the text comes from the loaded data's toString, with no prefix or
        // padding.
        return String.format("%s", value.access().load().toString());
    }

    /**
     * init, action and decode do nothing beyond casting their inputs.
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

        // There is no register lookup: the location is the immediate itself, annotated with the
        // temporaries.
        return annotate(value.access(), vars__);
    }
}
