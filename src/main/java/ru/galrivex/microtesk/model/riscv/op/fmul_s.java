/*
 * Models fmul.s, the single-precision multiplication of two F registers into a third. action reads
 * the low 32 bits of each source, multiplies them as FLOAT32 values, and routes the product
 * through the shared temp_fps scratch in TempVars. It then writes the product into rd with the
 * upper half set to all ones and runs process_float_exception_flags. image builds the binary
 * encoding from fixed bit groups, the three register images and a three-bit field of zero. Info
 * and Info_instruction create bare or instruction-wrapped instances.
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
import ru.galrivex.microtesk.model.riscv.TypeDefs;
import ru.galrivex.microtesk.model.riscv.mode.F;

public final class fmul_s extends IsaPrimitive
{
    public static final IsaPrimitiveInfoAnd INFO = new Info();

    public final F rd;
    public final F rs1;
    public final F rs2;

    public fmul_s(final F rd, final F rs1, final F rs2)
    {
        this.rd = rd;
        this.rs1 = rs1;
        this.rs2 = rs2;

        addArgument("rd", rd);
        addArgument("rs1", rs1);
        addArgument("rs2", rs2);
    }

    @Override
    public String syntax(final TemporaryVariables temps__)
    {
        final TempVars vars__ = (TempVars) temps__;

        return String.format("fmul.s %s, %s, %s", rd.text(vars__), rs1.text(vars__), rs2.text(vars__));
    }

    @Override
    public String image(final TemporaryVariables temps__)
    {
        final TempVars vars__ = (TempVars) temps__;

        // Unlike the move encodings, the register images go in with plain %s, so their width is
        // whatever image returns. The three-bit field is a CARD(3) zero rendered through
        // Data.toString and padded to width 3 by %3s.
        return String.format("0001000%s%s%3s%s%7s", rs2.image(vars__), rs1.image(vars__), Data.valueOf(Type.CARD(3), 0).toString(), rd.image(vars__), "1010011");
    }

    @Override
    public void action(final ProcessingElement procElem__, final TemporaryVariables temps__)
    {
        final PE pe__ = (PE) procElem__;
        final TempVars vars__ = (TempVars) temps__;

        // The product goes to temp_fps before rd is touched, so both operands are fully read even
        // when rd names the same register as rs1 or rs2.
        vars__.temp_fps.access().store(Data.cast(TypeDefs.FLOAT32, rs1.access(pe__, vars__).bitField(31, 0).load()).multiply(Data.cast(TypeDefs.FLOAT32, rs2.access(pe__, vars__).bitField(31, 0).load())));
        rd.access(pe__, vars__).store(Data.valueOf(Type.CARD(64), new BigInteger("ffffffffffffffff", 16))); // NaN boxing of the lower 32bits
        // Only the low 32 bits of temp_fps are copied, over the all-ones prefill. For example, a
        // product pattern of 0x1234_5678 leaves rd = 0xFFFF_FFFF_1234_5678. The exception-flag
        // step runs only after rd holds its final value.
        rd.access(pe__, vars__).bitField(31, 0).store(vars__.temp_fps.access().bitField(31, 0).load());
        (new process_float_exception_flags()).execute(pe__, vars__);
    }

    private static final class Info extends IsaPrimitiveInfoAnd
    {
        Info()
        {
            super(IsaPrimitiveKind.OP, "fmul_s", fmul_s.class, null);

            addArgument("rd", F.INFO);
            addArgument("rs1", F.INFO);
            addArgument("rs2", F.INFO);

            addShortcut(new Info_instruction(), "#root");
        }

        @Override
        public IsaPrimitive create(Map<String, IsaPrimitive> args__)
        {
            final F rd = (F) getArgument("rd", args__);
            final F rs1 = (F) getArgument("rs1", args__);
            final F rs2 = (F) getArgument("rs2", args__);

			return new fmul_s(rd, rs1, rs2);
        }
    }

    private static final class Info_instruction extends IsaPrimitiveInfoAnd
    {
        Info_instruction()
        {
            super(IsaPrimitiveKind.OP, "fmul_s", instruction.class, null);

            addArgument("rd", F.INFO);
            addArgument("rs1", F.INFO);
            addArgument("rs2", F.INFO);
        }

        @Override
        public IsaPrimitive create(Map<String, IsaPrimitive> args__)
        {
            final F rd = (F) getArgument("rd", args__);
            final F rs1 = (F) getArgument("rs1", args__);
            final F rs2 = (F) getArgument("rs2", args__);

			return new instruction(new fmul_s(rd, rs1, rs2));
        }
    }

}
