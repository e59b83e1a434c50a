/*
 * Models fmv.d.x, which copies the 64-bit pattern of an integer X register into a floating-point F
 * register with no numeric conversion. syntax returns the assembly text, image the binary
 * encoding, and action a single bit-field copy through the processing element. Info and
 * Info_instruction register the F and X argument kinds and build the operation from an argument
 * map, either bare or wrapped in an instruction.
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

public final class fmv_d_x extends IsaPrimitive
{
    public static final IsaPrimitiveInfoAnd INFO = new Info();

    public final F rd;
    public final X rs1;

    public fmv_d_x(final F rd, final X rs1)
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

        return String.format("fmv.d.x %s, %s", rd.text(vars__), rs1.text(vars__));
    }

    @Override
    public String image(final TemporaryVariables temps__)
    {
        final TempVars vars__ = (TempVars) temps__;

        // The fields are seven fixed bits, a zero second-source slot, rs1, three zero bits, rd and
        // seven fixed bits. Only the leading group differs from the fmv.w.x encoding.
        return String.format("1111001%5s%5s%3s%5s%7s", "00000", rs1.image(vars__), "000", rd.image(vars__), "1010011");
    }

    @Override
    public void action(final ProcessingElement procElem__, final TemporaryVariables temps__)
    {
        final PE pe__ = (PE) procElem__;
        final TempVars vars__ = (TempVars) temps__;

        // Bits 63..0 of rd receive bits 63..0 of rs1 as they are, with no all-ones prefill before
        // the copy as in fmv_w_x. For example, rs1 = 0x3FF0_0000_0000_0000 yields the same pattern
        // in rd.
        rd.access(pe__, vars__).bitField(63, 0).store(rs1.access(pe__, vars__).bitField(63, 0).load());
    }

    private static final class Info extends IsaPrimitiveInfoAnd
    {
        Info()
        {
            super(IsaPrimitiveKind.OP, "fmv_d_x", fmv_d_x.class, null);

            addArgument("rd", F.INFO);
            addArgument("rs1", X.INFO);

            addShortcut(new Info_instruction(), "#root");
        }

        @Override
        public IsaPrimitive create(Map<String, IsaPrimitive> args__)
        {
            final F rd = (F) getArgument("rd", args__);
            final X rs1 = (X) getArgument("rs1", args__);

			return new fmv_d_x(rd, rs1);
        }
    }

    private static final class Info_instruction extends IsaPrimitiveInfoAnd
    {
        Info_instruction()
        {
            super(IsaPrimitiveKind.OP, "fmv_d_x", instruction.class, null);

            addArgument("rd", F.INFO);
            addArgument("rs1", X.INFO);
        }

        @Override
        public IsaPrimitive create(Map<String, IsaPrimitive> args__)
        {
            final F rd = (F) getArgument("rd", args__);
            final X rs1 = (X) getArgument("rs1", args__);

			return new instruction(new fmv_d_x(rd, rs1));
        }
    }

}
