/*
 * Describes a parameterless operand mode that always refers to one control and status register.
 * Info holds the mode's registration data and creates instances. init places the register index in
 * the csr_index temporary shared through TempVars. syntax and image call init before producing
 * text, so a value left by another primitive is overwritten first. access reads CSR slot 0xc07 of
 * the processing element directly rather than through csr_index.
 */
package ru.galrivex.microtesk.model.riscv.mode;

import java.util.Map;

import ru.galrivex.microtesk.model.IsaPrimitive;
import ru.galrivex.microtesk.model.IsaPrimitiveInfoAnd;
import ru.galrivex.microtesk.model.IsaPrimitiveKind;
import ru.galrivex.microtesk.model.ProcessingElement;
import ru.galrivex.microtesk.model.TemporaryVariables;
import ru.galrivex.microtesk.model.data.Data;
import ru.galrivex.microtesk.model.data.Type;
import ru.galrivex.microtesk.model.memory.Location;
import ru.galrivex.microtesk.model.riscv.PE;
import ru.galrivex.microtesk.model.riscv.TempVars;
import ru.galrivex.microtesk.model.riscv.TypeDefs;

public final class HPMCOUNTER7 extends IsaPrimitive
{
    public static final String NAME = "HPMCOUNTER7";

    /**
     * Registers the mode as kind MODE yielding an XWORD. The map passed to create is unused since
     * no arguments are declared.
     */
    private static final class Info extends IsaPrimitiveInfoAnd
    {
        Info()
        {
            super(IsaPrimitiveKind.MODE, "HPMCOUNTER7", HPMCOUNTER7.class,
                TypeDefs.XWORD);
        }

        public IsaPrimitive create(final Map<String, IsaPrimitive> args)
        {
            return new HPMCOUNTER7();
        }
    }

    public static final IsaPrimitiveInfoAnd INFO = new Info();

    // (no parameters)

    @Override
    public void init(final TemporaryVariables tempVars)
    {
        final TempVars vars = (TempVars) tempVars;

        // hpmcounter7 0xc07
        vars.csr_index.access().store(Data.valueOf(Type.CARD(12), 0xc07));
    }

    public String syntax(final TemporaryVariables tempVars)
    {
        final TempVars vars = (TempVars) tempVars;

        // Overwrites csr_index even though the returned text is a fixed mnemonic.
        init(vars);

        return String.format("hpmcounter7");
    }

    @Override
    public String image(final TemporaryVariables tempVars)
    {
        final TempVars vars = (TempVars) tempVars;

        init(vars);

        // 0xc07 is 3079, inside the 12-bit unsigned range used by init. The loaded value's text is
        // padded on the left with spaces to a width of at least 12.
        return String.format("%12s", vars.csr_index.access().load().toString());
    }

    @Override
    public Location access(final ProcessingElement procElem, final TemporaryVariables tempVars)
    {
        final PE pe = (PE) procElem;
        final TempVars vars = (TempVars) tempVars;

        return annotate(pe.CSR.access(0xc07), vars);
    }
}
