/*
 * Models fmv.w.x, which copies the low 32 bits of an integer X register into a floating-point F
 * register as a single-precision value. syntax prints the assembly text, and image builds the
 * binary encoding from fixed bit groups and the register images. action writes the register pair
 * through the processing element. fmv_s_x reuses both image and execute of this class, so a change
 * here also changes that alias. Info and Info_instruction register the argument kinds and create
 * bare or instruction-wrapped instances.
 */
package ru.galrivex.microtesk.model.riscv.op;

import java.math.BigInteger;
import java.util.Map;

import ru.galrivex.microtesk.model.IsaPrimitive;
import ru.galrivex.microtesk.model.IsaPrimitiveInfoAnd;
import ru.galrivex.microtesk.model.IsaPrimitiveKind;
import ru.galrivex.microtesk.model.ProcessingElement;
import ru.galrivex.microtesk.model.TemporaryVariables;
import ru.galrivex.microtesk.model.data.Data;
import ru.galrivex.microtesk.model.data.Type;
import ru.galrivex.microtesk.model.riscv.PE;
import ru.galrivex.microtesk.model.riscv.TempVars;
import ru.galrivex.microtesk.model.riscv.mode.F;
import ru.galrivex.microtesk.model.riscv.mode.X;

public final class fmv_w_x extends IsaPrimitive
{
    public static final IsaPrimitiveInfoAnd INFO = new Info();

    public final F rd;
    public final X rs1;

    public fmv_w_x(final F rd, final X rs1)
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

        return String.format("fmv.w.x %s, %s", rd.text(vars__), rs1.text(vars__));
    }

    @Override
    public String image(final TemporaryVariables temps__)
    {
        final TempVars vars__ = (TempVars) temps__;

        // Fields run from high to low: seven fixed bits, five zero bits in the second-source slot,
        // rs1, three zero bits, rd, then seven fixed bits. %5s and %7s right-align shorter strings
        // with spaces, not zeros.
        return String.format("1111000%5s%5s%3s%5s%7s", "00000", rs1.image(vars__), "000", rd.image(vars__), "1010011");
    }

    @Override
    public void action(final ProcessingElement procElem__, final TemporaryVariables temps__)
    {
        final PE pe__ = (PE) procElem__;
        final TempVars vars__ = (TempVars) temps__;

        rd.access(pe__, vars__).store(Data.valueOf(Type.CARD(64), new BigInteger("ffffffffffffffff", 16))); // NaN boxing of the lower 32bits
        // This overwrite must come after the all-ones store; the reverse order would wipe the
        // copied bits. Bits 63..32 of rs1 are ignored. Example: rs1 = 0xAAAA_BBBB_1234_5678 leaves
        // rd = 0xFFFF_FFFF_1234_5678.
        rd.access(pe__, vars__).bitField(31, 0).store(rs1.access(pe__, vars__).bitField(31, 0).load());
    }

    private static final class Info extends IsaPrimitiveInfoAnd
    {
        Info()
        {
            super(IsaPrimitiveKind.OP, "fmv_w_x", fmv_w_x.class, null);

            addArgument("rd", F.INFO);
            addArgument("rs1", X.INFO);

            addShortcut(new Info_instruction(), "#root");
        }

        @Override
        public IsaPrimitive create(Map<String, IsaPrimitive> args__)
        {
            final F rd = (F) getArgument("rd", args__);
            final X rs1 = (X) getArgument("rs1", args__);

			return new fmv_w_x(rd, rs1);
        }
    }

    private static final class Info_instruction extends IsaPrimitiveInfoAnd
    {
        Info_instruction()
        {
            super(IsaPrimitiveKind.OP, "fmv_w_x", instruction.class, null);

            addArgument("rd", F.INFO);
            addArgument("rs1", X.INFO);
        }

        @Override
        public IsaPrimitive create(Map<String, IsaPrimitive> args__)
        {
            final F rd = (F) getArgument("rd", args__);
            final X rs1 = (X) getArgument("rs1", args__);

			return new instruction(new fmv_w_x(rd, rs1));
        }
    }

}
