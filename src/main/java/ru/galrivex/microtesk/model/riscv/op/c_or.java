/*
 * Models a 16-bit bitwise-OR operation on two CX operands. The result goes back into the first
 * operand. Its Info descriptors build it bare or wrapped in instruction16. Execution maps each CX
 * index to an X register by adding 8 and then runs or on those X registers. No operand checks are
 * made, and text and image are produced directly without calling init.
 */
package ru.galrivex.microtesk.model.riscv.op;

import java.util.Map;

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

public final class c_or extends IsaPrimitive
{
    /**
     * Describes the bare operation. Both operands are CX kinds, unlike the X operands of the
     * full-register operations.
     */
    private static final class Info extends IsaPrimitiveInfoAnd
    {
        Info()
        {
            super(IsaPrimitiveKind.OP, "c_or", c_or.class, null);

            addArgument("rd", CX.INFO);
            addArgument("rs2", CX.INFO);
            // Registers the instruction16-wrapping builder under the #root key.
            addShortcut(new Info_instruction16(), "#root");
        }

        @Override
        public IsaPrimitive create(Map<String, IsaPrimitive> args)
        {
            final CX rd = (CX) getArgument("rd", args);
            final CX rs2 = (CX) getArgument("rs2", args);

            return new c_or(rd, rs2);
        }
    }

    private static final class Info_instruction16 extends IsaPrimitiveInfoAnd
    {
        Info_instruction16()
        {
            super(IsaPrimitiveKind.OP, "c_or", instruction16.class, null);

            addArgument("rd", CX.INFO);
            addArgument("rs2", CX.INFO);
        }

        @Override
        public IsaPrimitive create(Map<String, IsaPrimitive> args)
        {
            final CX rd = (CX) getArgument("rd", args);
            final CX rs2 = (CX) getArgument("rs2", args);

            return new instruction16(new c_or(rd, rs2));
        }
    }

    public static final IsaPrimitiveInfoAnd INFO = new Info();

    public final CX rd;
    public final CX rs2;

    public c_or(
        CX rd,
        CX rs2)
    {
        this.rd = rd;
        this.rs2 = rs2;

        // Registers the operands under the names the Info classes use.
        addArgument("rd", rd);
        addArgument("rs2", rs2);
    }

    @Override
    public String syntax(TemporaryVariables tempVars)
    {
        final PE pe__ = null;
        final TempVars vars__ = (TempVars) tempVars;

        return String.format(
            "c.or %s, %s",
            rd.text(vars__),
            rs2.text(vars__)
            );
    }

    @Override
    public String image(TemporaryVariables tempVars)
    {
        final PE pe__ = null;
        final TempVars vars__ = (TempVars) tempVars;

        // The sixteen characters are a 6-character prefix, rd's 3-character image, the middle 10,
        // rs2's 3-character image and the suffix 01.
        return String.format(
            "100011%3s10%3s01",
            rd.image(vars__),
            rs2.image(vars__)
            );
    }

    /**
     * Each X index is the CX index zero-extended to 5 bits plus 8. A CX rd of 3 and rs2 of 5
     * therefore run or on X 11, X 11 and X 13, so rd is both the destination and the first source.
     */
    @Override
    public void action(ProcessingElement procElem, TemporaryVariables tempVars)
    {
        final PE pe__ = (PE) procElem;
        final TempVars vars__ = (TempVars) tempVars;

        (new or(
            new X(new Immediate(Data.zeroExtend(Type.CARD(5), rd.i.access().load()).add(Data.valueOf(Type.CARD(5),8)))),
            new X(new Immediate(Data.zeroExtend(Type.CARD(5), rd.i.access().load()).add(Data.valueOf(Type.CARD(5),8)))),
            new X(new Immediate(Data.zeroExtend(Type.CARD(5), rs2.i.access().load()).add(Data.valueOf(Type.CARD(5),8))))
            )).execute(pe__, vars__);
    }

    @Override
    public void init(TemporaryVariables tempVars)
    {
        final PE pe__ = null;
        final TempVars vars__ = (TempVars) tempVars;


    }

    @Override
    public void decode(TemporaryVariables tempVars)
    {
        final PE pe__ = null;
        final TempVars vars__ = (TempVars) tempVars;



    }
}
