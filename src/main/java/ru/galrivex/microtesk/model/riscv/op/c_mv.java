/*
 * Models a 16-bit register-copy operation between two X registers. It is built through its Info
 * descriptors either bare or wrapped in instruction16, with the operands stored under the names rd
 * and rs2. Text, image and execution each run init first, which asserts that neither register
 * index is 0. Execution adds rs2 to X register 0 via add and writes the sum into rd.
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

public final class c_mv extends IsaPrimitive
{
    /**
     * Describes the bare operation. create expects X operands under the keys rd and rs2.
     */
    private static final class Info extends IsaPrimitiveInfoAnd
    {
        Info()
        {
            super(IsaPrimitiveKind.OP, "c_mv", c_mv.class, null);

            addArgument("rd", X.INFO);
            addArgument("rs2", X.INFO);
            // Lets the same two arguments build the operation wrapped in instruction16, under the
            // #root key.
            addShortcut(new Info_instruction16(), "#root");
        }

        @Override
        public IsaPrimitive create(Map<String, IsaPrimitive> args)
        {
            final X rd = (X) getArgument("rd", args);
            final X rs2 = (X) getArgument("rs2", args);

            return new c_mv(rd, rs2);
        }
    }

    private static final class Info_instruction16 extends IsaPrimitiveInfoAnd
    {
        Info_instruction16()
        {
            super(IsaPrimitiveKind.OP, "c_mv", instruction16.class, null);

            addArgument("rd", X.INFO);
            addArgument("rs2", X.INFO);
        }

        @Override
        public IsaPrimitive create(Map<String, IsaPrimitive> args)
        {
            final X rd = (X) getArgument("rd", args);
            final X rs2 = (X) getArgument("rs2", args);

            return new instruction16(new c_mv(rd, rs2));
        }
    }

    public static final IsaPrimitiveInfoAnd INFO = new Info();

    public final X rd;
    public final X rs2;

    public c_mv(
        X rd,
        X rs2)
    {
        this.rd = rd;
        this.rs2 = rs2;

        // Registers the operands under the names used by the Info classes.
        addArgument("rd", rd);
        addArgument("rs2", rs2);
    }

    @Override
    public String syntax(TemporaryVariables tempVars)
    {
        final PE pe__ = null;
        final TempVars vars__ = (TempVars) tempVars;

        init(vars__);

        return String.format(
            "c.mv %s, %s",
            rd.text(vars__),
            rs2.text(vars__)
            );
    }

    @Override
    public String image(TemporaryVariables tempVars)
    {
        final PE pe__ = null;
        final TempVars vars__ = (TempVars) tempVars;

        init(vars__);

        // The sixteen characters are a 4-character prefix, rd's 5-character image, rs2's
        // 5-character image and the 2-character suffix 10.
        return String.format(
            "1000%5s%5s10",
            rd.image(vars__),
            rs2.image(vars__)
            );
    }

    /**
     * Executes add with rd as destination and the register built from index 0 and rs2 as sources,
     * so rd receives the sum of those two registers. An rs2 with index 7, for example, is copied
     * into rd that way.
     */
    @Override
    public void action(ProcessingElement procElem, TemporaryVariables tempVars)
    {
        final PE pe__ = (PE) procElem;
        final TempVars vars__ = (TempVars) tempVars;

        // Checks the operands before delegating, so an index-0 operand is asserted rather than
        // executed.
        init(vars__);

        (new add(
            rd,
            new X(new Immediate(Data.valueOf(Type.CARD(5),0))),
            rs2
            )).execute(pe__, vars__);
    }

    @Override
    public void init(TemporaryVariables tempVars)
    {
        final PE pe__ = null;
        final TempVars vars__ = (TempVars) tempVars;

        // Index 0 for rd is rejected.
        Execution.assertion(!rd.i.access().load().equals(Data.valueOf(Type.CARD(5),0)),"C.MV: rd == 0");
        // Index 0 for rs2 is also rejected, so both operands must come from indices 1 and up.
        Execution.assertion(!rs2.i.access().load().equals(Data.valueOf(Type.CARD(5),0)),"C.MV: rs2 == 0");
    }

    @Override
    public void decode(TemporaryVariables tempVars)
    {
        final PE pe__ = null;
        final TempVars vars__ = (TempVars) tempVars;



    }
}
