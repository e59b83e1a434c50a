/*
 * Models a condition-code mode that takes no arguments. Its syntax text is "vc", its image is the
 * four-bit string "0111", and its action sets vars.cond_holds to 1 only when pe.PSTATE_V holds 0,
 * and to 0 otherwise. Each of syntax, image and action calls init first, so vars.mod_number holds
 * 7 once any of them has run. VSCOND in the same package has the same shape but the opposite test
 * on PSTATE_V.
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

public final class VCCOND extends IsaPrimitive
{

    public final static String NAME = "VCCOND";
    private final static class Info extends IsaPrimitiveInfoAnd
    {
        /**
         * No arguments are declared, so create never reads the map it is given and returns a new
         * VCCOND each time.
         */
        Info(){super(IsaPrimitiveKind.MODE, "VCCOND", VCCOND.class, null);}
        @Override
        public IsaPrimitive create(final Map<String, IsaPrimitive> args)
        {
            return new VCCOND();
        }
    }

    public final static IsaPrimitiveInfoAnd INFO = new Info();


    @Override
    public void init(final TemporaryVariables temporaryVariables)
        {
	    PE pe = null;
	    TempVars vars = (TempVars)temporaryVariables;

            // Stores 7 as a 4-bit unsigned value, which is the same number that the image string
            // "0111" spells in binary.
            vars.mod_number.access().store(Data.valueOf(Type.CARD(4), 7));
        }

    public String syntax(final TemporaryVariables temporaryVariables)
        {
	    PE pe = null;
	    TempVars vars = (TempVars)temporaryVariables;
        // Calling init here means asking only for the syntax text still leaves vars.mod_number set
        // to 7.
        init(vars);
            return String.format("vc");
        }

    @Override
    public String image(final TemporaryVariables temporaryVariables)
        {
	    PE pe = null;
	    TempVars vars = (TempVars)temporaryVariables;
        init(vars);
            return String.format("0111");
        }

    public void action(final ProcessingElement processingElement, final TemporaryVariables temporaryVariables)
        {
	    PE pe = (PE)processingElement;
	    TempVars vars = (TempVars)temporaryVariables;
        init(vars);
        // The test compares against a one-bit 0, so the else branch is taken when PSTATE_V is 1.
        if (pe.PSTATE_V.access().load().equals(Data.valueOf(TypeDefs.BIT, 0)))
        {
        vars.cond_holds.access().store(Data.valueOf(TypeDefs.BIT, 1));
        }
        else
        {
        vars.cond_holds.access().store(Data.valueOf(TypeDefs.BIT, 0));
        }
            }
                        public void decode(final TemporaryVariables temporaryVariables)
                        {
	    PE pe = null;
	    TempVars vars = (TempVars)temporaryVariables;
                //Empty decode
                        }
}
