/*
 * Models fmv.x.s, a move from a floating-point F register to an integer X register. The class
 * supplies its own mnemonic text, while its encoding and its effect both come from an fmv_x_w
 * built with the same rd and rs1. Info and Info_instruction describe the X and F argument kinds
 * and create the operation bare or wrapped in an instruction.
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
import ru.galrivex.microtesk.model.riscv.mode.X;

public final class fmv_x_s extends IsaPrimitive
{
    public static final IsaPrimitiveInfoAnd INFO = new Info();

    public final X rd;
    public final F rs1;

    public fmv_x_s(final X rd, final F rs1)
    {
        this.rd = rd;
        this.rs1 = rs1;

        addArgument("rd", rd);
        addArgument("rs1", rs1);
    }

    @Override
    public String syntax(final TemporaryVariables temps__)
    {
        final TempVars vars__ = (TempVars) temps__;

        return String.format("fmv.x.s %s, %s", rd.text(vars__), rs1.text(vars__));
    }

    @Override
    public String image(final TemporaryVariables temps__)
    {
        final TempVars vars__ = (TempVars) temps__;

        // The %s format leaves the delegated image untouched, so fmv.x.s and fmv.x.w share one
        // encoding.
        return String.format("%s", new fmv_x_w(rd, rs1).image(vars__));
    }

    @Override
    public void action(final ProcessingElement procElem__, final TemporaryVariables temps__)
    {
        final PE pe__ = (PE) procElem__;
        final TempVars vars__ = (TempVars) temps__;

        (new fmv_x_w(rd, rs1)).execute(pe__, vars__);
    }

    private static final class Info extends IsaPrimitiveInfoAnd
    {
        Info()
        {
            super(IsaPrimitiveKind.OP, "fmv_x_s", fmv_x_s.class, null);

            addArgument("rd", X.INFO);
            addArgument("rs1", F.INFO);

            // The shortcut lets the framework create a ready instruction from the same rd and rs1
            // arguments without wrapping it in a separate step.
            addShortcut(new Info_instruction(), "#root");
        }

        @Override
        public IsaPrimitive create(Map<String, IsaPrimitive> args__)
        {
            final X rd = (X) getArgument("rd", args__);
            final F rs1 = (F) getArgument("rs1", args__);

			return new fmv_x_s(rd, rs1);
        }
    }

    private static final class Info_instruction extends IsaPrimitiveInfoAnd
    {
        Info_instruction()
        {
            super(IsaPrimitiveKind.OP, "fmv_x_s", instruction.class, null);

            addArgument("rd", X.INFO);
            addArgument("rs1", F.INFO);
        }

        @Override
        public IsaPrimitive create(Map<String, IsaPrimitive> args__)
        {
            final X rd = (X) getArgument("rd", args__);
            final F rs1 = (F) getArgument("rs1", args__);

			return new instruction(new fmv_x_s(rd, rs1));
        }
    }

}
