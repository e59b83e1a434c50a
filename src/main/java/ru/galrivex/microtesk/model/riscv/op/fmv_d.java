/*
 * Models the double-precision register move fmv.d. syntax prints the mnemonic with two F operands,
 * while both the encoding and the effect come from an fsgnj_d built with rs as both sources;
 * injecting a value's own sign leaves the value as it was. Info registers the two F argument kinds
 * and creates the operation from a map keyed by name. Its shortcut Info_instruction creates the
 * operation already wrapped in an instruction.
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
import ru.galrivex.microtesk.model.riscv.mode.F;

public final class fmv_d extends IsaPrimitive
{
    public static final IsaPrimitiveInfoAnd INFO = new Info();

    public final F rd;
    public final F rs;

    public fmv_d(final F rd, final F rs)
    {
        this.rd = rd;
        this.rs = rs;

        addArgument("rd", rd);
        addArgument("rs", rs);
    }

    @Override
    public String syntax(final TemporaryVariables temps__)
    {
        final TempVars vars__ = (TempVars) temps__;

        return String.format("fmv.d %s, %s", rd.text(vars__), rs.text(vars__));
    }

    @Override
    public String image(final TemporaryVariables temps__)
    {
        final TempVars vars__ = (TempVars) temps__;

        // Each call builds a new fsgnj_d. %32s pads its image on the left with spaces when it is
        // shorter than 32 characters and keeps it as it is otherwise.
        return String.format("%32s", new fsgnj_d(rd, rs, rs).image(vars__));
    }

    @Override
    public void action(final ProcessingElement procElem__, final TemporaryVariables temps__)
    {
        final PE pe__ = (PE) procElem__;
        final TempVars vars__ = (TempVars) temps__;

        (new fsgnj_d(rd, rs, rs)).execute(pe__, vars__);
    }

    private static final class Info extends IsaPrimitiveInfoAnd
    {
        Info()
        {
            super(IsaPrimitiveKind.OP, "fmv_d", fmv_d.class, null);

            addArgument("rd", F.INFO);
            addArgument("rs", F.INFO);

            addShortcut(new Info_instruction(), "#root");
        }

        @Override
        public IsaPrimitive create(Map<String, IsaPrimitive> args__)
        {
            // getArgument looks operands up by the names registered in the Info constructor. A
            // value of another type stored under "rd" or "rs" makes the cast throw
            // ClassCastException.
            final F rd = (F) getArgument("rd", args__);
            final F rs = (F) getArgument("rs", args__);

			return new fmv_d(rd, rs);
        }
    }

    private static final class Info_instruction extends IsaPrimitiveInfoAnd
    {
        Info_instruction()
        {
            super(IsaPrimitiveKind.OP, "fmv_d", instruction.class, null);

            addArgument("rd", F.INFO);
            addArgument("rs", F.INFO);
        }

        @Override
        public IsaPrimitive create(Map<String, IsaPrimitive> args__)
        {
            final F rd = (F) getArgument("rd", args__);
            final F rs = (F) getArgument("rs", args__);

			return new instruction(new fmv_d(rd, rs));
        }
    }

}
