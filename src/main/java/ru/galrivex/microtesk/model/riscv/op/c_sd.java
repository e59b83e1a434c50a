package ru.galrivex.microtesk.model.riscv.op;

import java.util.Map;

import ru.galrivex.microtesk.model.Execution;
import ru.galrivex.microtesk.model.Immediate;
import ru.galrivex.microtesk.model.IsaPrimitive;
import ru.galrivex.microtesk.model.IsaPrimitiveInfoAnd;
import ru.galrivex.microtesk.model.IsaPrimitiveKind;
import ru.galrivex.microtesk.model.ProcessingElement;
import ru.galrivex.microtesk.model.TemporaryVariables;
import ru.galrivex.microtesk.model.data.Data;
import ru.galrivex.microtesk.model.data.Type;
import ru.galrivex.microtesk.model.riscv.PE;
import ru.galrivex.microtesk.model.riscv.TempVars;
import ru.galrivex.microtesk.model.riscv.mode.CX;
import ru.galrivex.microtesk.model.riscv.mode.X;

/**
 * Models a 16-bit doubleword store that takes two CX registers and an 8-bit unsigned offset. The
 * Info descriptors build it bare or wrapped in instruction16. Text, image and execution call init
 * first, which asserts the offset is a multiple of 8. Execution widens both CX indices to X
 * indices by adding 8 and hands the store to sd.
 */
public final class c_sd extends IsaPrimitive
{
    /**
     * Describes the bare operation. Arguments are declared as rs2, rs1, offset, the same order
     * create passes them to the constructor.
     */
    private static final class Info extends IsaPrimitiveInfoAnd
    {
        Info()
        {
            super(IsaPrimitiveKind.OP, "c_sd", c_sd.class, null);

            addArgument("rs2", CX.INFO);
            addArgument("rs1", CX.INFO);
            addArgument("offset", Type.CARD(8));
            // Registers the instruction16-wrapping builder under the #root key.
            addShortcut(new Info_instruction16(), "#root");
        }

        @Override
        public IsaPrimitive create(Map<String, IsaPrimitive> args)
        {
            final CX rs2 = (CX) getArgument("rs2", args);
            final CX rs1 = (CX) getArgument("rs1", args);
            final Immediate offset = (Immediate) getArgument("offset", args);

            return new c_sd(rs2, rs1, offset);
        }
    }

    private static final class Info_instruction16 extends IsaPrimitiveInfoAnd
    {
        Info_instruction16()
        {
            super(IsaPrimitiveKind.OP, "c_sd", instruction16.class, null);

            addArgument("rs2", CX.INFO);
            addArgument("rs1", CX.INFO);
            addArgument("offset", Type.CARD(8));
        }

        @Override
        public IsaPrimitive create(Map<String, IsaPrimitive> args)
        {
            final CX rs2 = (CX) getArgument("rs2", args);
            final CX rs1 = (CX) getArgument("rs1", args);
            final Immediate offset = (Immediate) getArgument("offset", args);

            return new instruction16(new c_sd(rs2, rs1, offset));
        }
    }

    public static final IsaPrimitiveInfoAnd INFO = new Info();

    public final CX rs2;
    public final CX rs1;
    public final Immediate offset;

    public c_sd(
        CX rs2,
        CX rs1,
        Immediate offset)
    {
        this.rs2 = rs2;
        this.rs1 = rs1;
        this.offset = offset;

        // Registers the operands under the names declared by the Info classes.
        addArgument("rs2", rs2);
        addArgument("rs1", rs1);
        addArgument("offset", offset);
    }

    @Override
    public String syntax(TemporaryVariables tempVars)
    {
        final PE pe__ = null;
        final TempVars vars__ = (TempVars) tempVars;

        init(vars__);

        // Prints the source register, the offset in decimal and the base register in parentheses.
        // Offset 200 with base text b appears as 200(b).
        return String.format(
            "c.sd %s, %d(%s)",
            rs2.text(vars__),
            offset.access().load().bigIntegerValue(),
            rs1.text(vars__)
            );
    }

    @Override
    public String image(TemporaryVariables tempVars)
    {
        final PE pe__ = null;
        final TempVars vars__ = (TempVars) tempVars;

        init(vars__);

        // The widths 3+3+3+2+3+2 give sixteen characters. For offset 200 (binary 11001000), bits
        // 5..3 are 001 and bits 7..6 are 11. Bits 2..0 are left out, so init requires them to be
        // zero.
        return String.format(
            "111%3s%3s%2s%3s00",
            offset.access().bitField(5,3).load().toString(),
            rs1.image(vars__),
            offset.access().bitField(7,6).load().toString(),
            rs2.image(vars__)
            );
    }

    /**
     * Calls sd with X registers at CX index plus 8 (a CX index of 2 becomes X 10). The 12-bit
     * immediate is offset bits 7..3 shifted left by 3. For offset 200, bits 7..3 give 25, and 25
     * << 3 = 200.
     */
    @Override
    public void action(ProcessingElement procElem, TemporaryVariables tempVars)
    {
        final PE pe__ = (PE) procElem;
        final TempVars vars__ = (TempVars) tempVars;

        init(vars__);

        (new sd(
            new X(new Immediate(Data.zeroExtend(Type.CARD(5), rs2.i.access().load()).add(Data.valueOf(Type.CARD(5),8)))),
            new X(new Immediate(Data.zeroExtend(Type.CARD(5), rs1.i.access().load()).add(Data.valueOf(Type.CARD(5),8)))),
            new Immediate(Data.zeroExtend(Type.CARD(12), offset.access().bitField(7,3).load()).shiftLeft(Data.valueOf(Type.CARD(12),3)))
            )).execute(pe__, vars__);
    }

    @Override
    public void init(TemporaryVariables tempVars)
    {
        final PE pe__ = null;
        final TempVars vars__ = (TempVars) tempVars;

        // Only multiples of 8 pass, matching the bits kept by the image and the immediate.
        Execution.assertion(offset.access().bitField(2,0).load().equals(Data.valueOf(Type.CARD(3),0)),"C.SD: offset<2..0> != 0");
    }

    @Override
    public void decode(TemporaryVariables tempVars)
    {
        final PE pe__ = null;
        final TempVars vars__ = (TempVars) tempVars;



    }
}
