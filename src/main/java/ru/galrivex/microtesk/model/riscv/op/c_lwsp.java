/*
 * Models a 16-bit word-load operation with a destination X register and an 8-bit unsigned offset,
 * using X register 2 as the base. The two nested Info classes build the operation from a map of
 * named arguments. One returns it bare and the other wraps it in instruction16. The text, binary
 * image and execution each call init first, so a zero rd or an offset that is not word-aligned is
 * asserted before anything is produced or executed. Execution is handed to lw.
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

public final class c_lwsp extends IsaPrimitive
{
    /**
     * Describes the bare operation: create reads back the arguments under the names registered
     * here and casts them to the declared kinds.
     */
    private static final class Info extends IsaPrimitiveInfoAnd
    {
        Info()
        {
            super(IsaPrimitiveKind.OP, "c_lwsp", c_lwsp.class, null);

            addArgument("rd", X.INFO);
            addArgument("offset", Type.CARD(8));
            // Registers the alternative builder under the #root key, so the same arguments can
            // also produce the operation wrapped in instruction16.
            addShortcut(new Info_instruction16(), "#root");
        }

        @Override
        public IsaPrimitive create(Map<String, IsaPrimitive> args)
        {
            final X rd = (X) getArgument("rd", args);
            final Immediate offset = (Immediate) getArgument("offset", args);

            return new c_lwsp(rd, offset);
        }
    }

    private static final class Info_instruction16 extends IsaPrimitiveInfoAnd
    {
        Info_instruction16()
        {
            super(IsaPrimitiveKind.OP, "c_lwsp", instruction16.class, null);

            addArgument("rd", X.INFO);
            addArgument("offset", Type.CARD(8));
        }

        @Override
        public IsaPrimitive create(Map<String, IsaPrimitive> args)
        {
            final X rd = (X) getArgument("rd", args);
            final Immediate offset = (Immediate) getArgument("offset", args);

            return new instruction16(new c_lwsp(rd, offset));
        }
    }

    public static final IsaPrimitiveInfoAnd INFO = new Info();

    public final X rd;
    public final Immediate offset;

    public c_lwsp(
        X rd,
        Immediate offset)
    {
        this.rd = rd;
        this.offset = offset;

        // Operands are registered under the same names the Info classes declare for them.
        addArgument("rd", rd);
        addArgument("offset", offset);
    }

    @Override
    public String syntax(TemporaryVariables tempVars)
    {
        final PE pe__ = null;
        final TempVars vars__ = (TempVars) tempVars;

        init(vars__);

        // The offset prints as a decimal number and the base is always X register 2, so offset 68
        // appears as 68 followed by that register's text in parentheses.
        return String.format(
            "c.lwsp %s, %d(%s)",
            rd.text(vars__),
            offset.access().load().bigIntegerValue(),

            (new X(new Immediate(Data.valueOf(Type.CARD(5),2)))).text(vars__)
            );
    }

    @Override
    public String image(TemporaryVariables tempVars)
    {
        final PE pe__ = null;
        final TempVars vars__ = (TempVars) tempVars;

        init(vars__);

        // The field widths 3+1+5+3+2+2 add up to sixteen characters. For offset 68 (binary
        // 01000100), bit 5 is 0, bits 4..2 are 001 and bits 7..6 are 01. Bits 1..0 are not
        // encoded, which is why init requires them to be zero.
        return String.format(
            "010%1s%5s%3s%2s10",
            offset.access().bitField(5,5).load().toString(),
            rd.image(vars__),
            offset.access().bitField(4,2).load().toString(),
            offset.access().bitField(7,6).load().toString()
            );
    }

    /**
     * Runs lw with rd, base X register 2, and a 12-bit immediate rebuilt from offset bits 7..2
     * shifted left by 2. For offset 68, bits 7..2 give 17, and 17 << 2 = 68.
     */
    @Override
    public void action(ProcessingElement procElem, TemporaryVariables tempVars)
    {
        final PE pe__ = (PE) procElem;
        final TempVars vars__ = (TempVars) tempVars;

        init(vars__);

        (new lw(
            rd,
            new X(new Immediate(Data.valueOf(Type.CARD(5),2))),
            new Immediate(Data.zeroExtend(Type.CARD(12), offset.access().bitField(7,2).load()).shiftLeft(Data.valueOf(Type.CARD(12),2)))
            )).execute(pe__, vars__);
    }

    @Override
    public void init(TemporaryVariables tempVars)
    {
        final PE pe__ = null;
        final TempVars vars__ = (TempVars) tempVars;

        // Destination index 0 is rejected.
        Execution.assertion(!rd.i.access().load().equals(Data.valueOf(Type.CARD(5),0)),"C.LWSP: rd == x0");
        // The offset must be a multiple of 4, because only bits 7..2 reach the image and the lw
        // immediate.
        Execution.assertion(offset.access().bitField(1,0).load().equals(Data.valueOf(Type.CARD(2),0)),"C.LWSP: offset<1..0> != 0");
    }

    @Override
    public void decode(TemporaryVariables tempVars)
    {
        final PE pe__ = null;
        final TempVars vars__ = (TempVars) tempVars;



    }
}
