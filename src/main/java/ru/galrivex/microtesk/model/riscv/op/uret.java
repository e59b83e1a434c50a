/*
 * Models a return-from-trap operation that has no operands. Its text and binary image are fixed,
 * and execution delegates to xret with the UEPC register mode as the source of the return address,
 * so the return logic lives in xret. Like the other ops it can be built bare or, through the
 * "#root" shortcut, wrapped in an instruction.
 */
package ru.galrivex.microtesk.model.riscv.op;

import java.util.Map;

import ru.galrivex.microtesk.model.IsaPrimitive;
import ru.galrivex.microtesk.model.IsaPrimitiveInfoAnd;
import ru.galrivex.microtesk.model.IsaPrimitiveKind;
import ru.galrivex.microtesk.model.ProcessingElement;
import ru.galrivex.microtesk.model.TemporaryVariables;
import ru.galrivex.microtesk.model.riscv.PE;
import ru.galrivex.microtesk.model.riscv.TempVars;
import ru.galrivex.microtesk.model.riscv.mode.UEPC;

public final class uret extends IsaPrimitive
{
    private static final class Info extends IsaPrimitiveInfoAnd
    {
        Info()
        {
            // No arguments are declared, so the argument map passed to create is ignored.
            super(IsaPrimitiveKind.OP, "uret", uret.class, null);

            addShortcut(new Info_instruction(), "#root");
        }

        @Override
        public IsaPrimitive create(final Map<String, IsaPrimitive> args)
        {
            return new uret();
        }
    }

    private static final class Info_instruction extends IsaPrimitiveInfoAnd
    {
        Info_instruction()
        {
            // Builds the instruction wrapper around a fresh uret for the "#root" context.
            super(IsaPrimitiveKind.OP, "uret", instruction.class, null);
        }

        @Override
        public IsaPrimitive create(final Map<String, IsaPrimitive> args)
        {
            return new instruction(new uret());
        }
    }

    public static final IsaPrimitiveInfoAnd INFO = new Info();

    public uret()
    {
    }

    @Override
    public String syntax(final TemporaryVariables _temporaries)
    {
        final PE pe = null;
        final TempVars temporaries = (TempVars)_temporaries;
        return String.format("uret");
    }

    @Override
    public String image(final TemporaryVariables _temporaries)
    {
        final PE pe = null;
        final TempVars temporaries = (TempVars)_temporaries;
        // A constant 32-bit pattern with no variable fields, because the operation takes no
        // operands.
        return String.format("00000000001000000000000001110011");
    }

    @Override
    public void action(final ProcessingElement _pe, final TemporaryVariables _temporaries)
    {
        final PE pe = (PE)_pe;
        final TempVars temporaries = (TempVars)_temporaries;
        // Passes a new UEPC mode to xret, which performs the return. A different return flavour
        // would swap only this mode.
        new xret(new UEPC()).execute(pe, temporaries);
    }

    @Override
    public void init(final TemporaryVariables _temporaries)
    {
        final PE pe = null;
        final TempVars temporaries = (TempVars)_temporaries;
    }

    @Override
    public void decode(final TemporaryVariables _temporaries)
    {
        final PE pe = null;
        final TempVars temporaries = (TempVars)_temporaries;
    }
}
