/*
 * Models the internal stack-pointer operand, which picks one of two spellings from a single bit
 * argument, x64. Info builds it from the x64 immediate. Only syntax does any work; init, action
 * and decode leave TempVars untouched.
 */
package ru.galrivex.microtesk.model.armv8.op;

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
import ru.galrivex.microtesk.model.data.Data;
import ru.galrivex.microtesk.translator.nml.ir.primitive.Primitive;

public final class sp extends IsaPrimitive
{
    /*
     * sp op
     */
    private static final class Info extends IsaPrimitiveInfoAnd
    {
        Info()
        {
            super(IsaPrimitiveKind.OP, "sp", sp.class, null);

            // x64 is declared with the BIT type rather than a mode INFO, so create expects an
            // Immediate under this name.
            this.addArgument("x64", TypeDefs.BIT);
        }

        public IsaPrimitive create(Map<String, IsaPrimitive> args)
        {
            final Immediate x64 = (Immediate) this.getArgument("x64", args);

            return new sp(x64);
        }
    }

    public static final IsaPrimitiveInfoAnd INFO = new Info();

    public final Immediate x64;

    public sp(Immediate x64)
    {
        super();

        // INTERNAL, unlike the NORMAL ops beside it, and its Info registers no
        // instruction-wrapping shortcut.
        super.modifier = Primitive.Modifier.INTERNAL;

        this.x64 = x64;

        this.addArgument("x64", x64);
    }

    public String syntax(TemporaryVariables tempvars)
    {
        final PE pe = null;
        final TempVars vars = (TempVars) tempvars;

        // The bit is compared with a BIT value of 0. x64 = 0 prints wsp, and any other value, such
        // as 1, prints sp. No init call is needed because nothing here reads TempVars.
        return String.format("%s", x64.access().load().equals(Data.valueOf(TypeDefs.BIT, 0)) ? "wsp" : "sp");
    }

    @Override
    public void init(TemporaryVariables tempvars)
    {
        final PE pe = null;
        final TempVars vars = (TempVars) tempvars;
 
        /* Section init */
        {
        }
    }

    public void action(ProcessingElement procElem, TemporaryVariables tempvars)
    {
        final PE pe = (PE) procElem;
        final TempVars vars = (TempVars) tempvars;

        /* Section action */
        {
        }
    }

    public void decode(TemporaryVariables tempvars)
    {
        final PE pe = null;
        final TempVars vars = (TempVars) tempvars;
 
        /* Section decode */
        {
        }
    }
}
