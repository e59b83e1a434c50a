/*
 * Models a 16-bit doubleword store of an X register to base X register 2 plus a 9-bit unsigned
 * offset. The Info descriptors build it bare or wrapped in instruction16 from the rs2 and offset
 * arguments. Text, image and execution each run init first, which asserts the offset's low three
 * bits are zero. Execution hands the store to sd with X register 2 as the base. Unlike the word
 * load with a fixed base, the source register has no index check.
 */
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
import ru.galrivex.microtesk.model.riscv.mode.X;

public final class c_sdsp extends IsaPrimitive
{
    /**
     * Describes the bare operation. The offset is declared 9 bits wide, one bit more than the
     * operations with a CX base.
     */
    private static final class Info extends IsaPrimitiveInfoAnd
    {
        Info()
        {
            super(IsaPrimitiveKind.OP, "c_sdsp", c_sdsp.class, null);

            addArgument("rs2", X.INFO);
            addArgument("offset", Type.CARD(9));
            // Registers the instruction16-wrapping builder under the #root key.
            addShortcut(new Info_instruction16(), "#root");
        }

        @Override
        public IsaPrimitive create(Map<String, IsaPrimitive> args)
        {
            final X rs2 = (X) getArgument("rs2", args);
            final Immediate offset = (Immediate) getArgument("offset", args);

            return new c_sdsp(rs2, offset);
        }
    }

    private static final class Info_instruction16 extends IsaPrimitiveInfoAnd
    {
        Info_instruction16()
        {
            super(IsaPrimitiveKind.OP, "c_sdsp", instruction16.class, null);

            addArgument("rs2", X.INFO);
            addArgument("offset", Type.CARD(9));
        }

        @Override
        public IsaPrimitive create(Map<String, IsaPrimitive> args)
        {
            final X rs2 = (X) getArgument("rs2", args);
            final Immediate offset = (Immediate) getArgument("offset", args);

            return new instruction16(new c_sdsp(rs2, offset));
        }
    }

    public static final IsaPrimitiveInfoAnd INFO = new Info();

    public final X rs2;
    public final Immediate offset;

    public c_sdsp(
        X rs2,
        Immediate offset)
    {
        this.rs2 = rs2;
        this.offset = offset;

        // Registers the operands under the names used by the Info classes.
        addArgument("rs2", rs2);
        addArgument("offset", offset);
    }

    @Override
    public String syntax(TemporaryVariables tempVars)
    {
        final PE pe__ = null;
        final TempVars vars__ = (TempVars) tempVars;

        init(vars__);

        // The base always prints as X register 2, so offset 72 appears as 72 followed by that
        // register's text in parentheses.
        return String.format(
            "c.sdsp %s, %d(%s)",
            rs2.text(vars__),
            offset.access().load().bigIntegerValue(),

            (new X(new Immediate(Data.valueOf(Type.CARD(5), 2)))).text(vars__)
            );
    }

    @Override
    public String image(TemporaryVariables tempVars)
    {
        final PE pe__ = null;
        final TempVars vars__ = (TempVars) tempVars;

        init(vars__);

        // The widths 3+3+3+5+2 give sixteen characters. For offset 72 (binary 001001000), bits
        // 5..3 are 001 and bits 8..6 are 001, placed before rs2's 5-character image.
        return String.format(
            "111%3s%3s%5s10",
            offset.access().bitField(5,3).load().toString(),
            offset.access().bitField(8,6).load().toString(),
            rs2.image(vars__)
            );
    }

    /**
     * Calls sd with rs2, base X register 2 and a 12-bit immediate of offset bits 8..3 shifted left
     * by 3. The largest offset, 504, has bits 8..3 equal to 63, and 63 << 3 = 504.
     */
    @Override
    public void action(ProcessingElement procElem, TemporaryVariables tempVars)
    {
        final PE pe__ = (PE) procElem;
        final TempVars vars__ = (TempVars) tempVars;

        init(vars__);

        (new sd(
            rs2,
            new X(new Immediate(Data.valueOf(Type.CARD(5),2))),
            new Immediate(Data.zeroExtend(Type.CARD(12), offset.access().bitField(8,3).load()).shiftLeft(Data.valueOf(Type.CARD(12),3)))
            )).execute(pe__, vars__);
    }

    @Override
    public void init(TemporaryVariables tempVars)
    {
        final PE pe__ = null;
        final TempVars vars__ = (TempVars) tempVars;

        // The offset must be a multiple of 8, because bits 2..0 are dropped from both the image
        // and the immediate.
        Execution.assertion(offset.access().bitField(2,0).load().equals(Data.valueOf(Type.CARD(3),0)),"C.SDSP: offset<2..0> != 0");
    }

    @Override
    public void decode(TemporaryVariables tempVars)
    {
        final PE pe__ = null;
        final TempVars vars__ = (TempVars) tempVars;



    }
}
