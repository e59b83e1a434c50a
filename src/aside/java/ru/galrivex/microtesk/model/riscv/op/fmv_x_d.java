/*
 * Models fmv.x.d, which copies the raw 64-bit pattern of a floating-point F register into an
 * integer X register with no numeric conversion. syntax gives the assembly text, image the binary
 * encoding, and action a single load and store through the processing element. The nested Info
 * classes let the framework build the operation from an argument map, either bare or wrapped in an
 * instruction.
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

public final class fmv_x_d extends IsaPrimitive
{
    public static final IsaPrimitiveInfoAnd INFO = new Info();

    public final X rd;
    public final F rs1;

    public fmv_x_d(final X rd, final F rs1)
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

        return String.format("fmv.x.d %s, %s", rd.text(vars__), rs1.text(vars__));
    }

    @Override
    public String image(final TemporaryVariables temps__)
    {
        final TempVars vars__ = (TempVars) temps__;

        // Same field layout as the other moves between register files: seven fixed bits, a zero
        // second-source slot, rs1, a zero three-bit field, rd, and seven fixed bits. This gives
        // 7+5+5+3+5+7 = 32 characters when each register image is five characters wide.
        return String.format("1110001%5s%5s%3s%5s%7s", "00000", rs1.image(vars__), "000", rd.image(vars__), "1010011");
    }

    @Override
    public void action(final ProcessingElement procElem__, final TemporaryVariables temps__)
    {
        final PE pe__ = (PE) procElem__;
        final TempVars vars__ = (TempVars) temps__;

        // rd is written as a whole with bits 63..0 of rs1. For example, an F pattern of
        // 0x4000_0000_0000_0000 arrives in rd as the same integer pattern.
        rd.access(pe__, vars__).store(rs1.access(pe__, vars__).bitField(63, 0).load());
    }

    private static final class Info extends IsaPrimitiveInfoAnd
    {
        Info()
        {
            super(IsaPrimitiveKind.OP, "fmv_x_d", fmv_x_d.class, null);

            // The argument kinds are reversed relative to fmv_d_x: rd is an X register and rs1 an
            // F register, and create must cast them to match.
            addArgument("rd", X.INFO);
            addArgument("rs1", F.INFO);

            addShortcut(new Info_instruction(), "#root");
        }

        @Override
        public IsaPrimitive create(Map<String, IsaPrimitive> args__)
        {
            final X rd = (X) getArgument("rd", args__);
            final F rs1 = (F) getArgument("rs1", args__);

			return new fmv_x_d(rd, rs1);
        }
    }

    private static final class Info_instruction extends IsaPrimitiveInfoAnd
    {
        Info_instruction()
        {
            super(IsaPrimitiveKind.OP, "fmv_x_d", instruction.class, null);

            addArgument("rd", X.INFO);
            addArgument("rs1", F.INFO);
        }

        @Override
        public IsaPrimitive create(Map<String, IsaPrimitive> args__)
        {
            final X rd = (X) getArgument("rd", args__);
            final F rs1 = (F) getArgument("rs1", args__);

			return new instruction(new fmv_x_d(rd, rs1));
        }
    }

}
