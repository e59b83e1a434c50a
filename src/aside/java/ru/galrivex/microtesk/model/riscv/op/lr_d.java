/*
 * Models the lr.d load-reserved instruction: it records the address in rs1 as the load
 * reservation, reads 64 bits there through load_data and copies the result into rd. Info builds a
 * bare lr_d and also registers Info_instruction through addShortcut, which builds the same
 * operation already wrapped in instruction. syntax and image give the assembly text and the 32-bit
 * binary encoding.
 */
package ru.galrivex.microtesk.model.riscv.op;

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

public final class lr_d extends IsaPrimitive
{
    private static final class Info extends IsaPrimitiveInfoAnd
    {
        Info()
        {
            super(IsaPrimitiveKind.OP, "lr_d", lr_d.class, null);

            addArgument("rd", X.INFO);
            addArgument("rs1", X.INFO);
            addShortcut(new Info_instruction(), new String[]{"#root"});
        }

        @Override
        public ru.galrivex.microtesk.model.IsaPrimitive create(final java.util.Map<String, IsaPrimitive> args)
        {
            X rd = (X) getArgument("rd", args);
            X rs1 = (X) getArgument("rs1", args);
            return new lr_d(rd, rs1);
        }
    }

    private static final class Info_instruction extends IsaPrimitiveInfoAnd
    {
        Info_instruction()
        {
            super(IsaPrimitiveKind.OP, "lr_d", instruction.class, null);

            addArgument("rd", X.INFO);
            addArgument("rs1", X.INFO);
        }

        @Override
        public ru.galrivex.microtesk.model.IsaPrimitive create(final java.util.Map<String, IsaPrimitive> args)
        {
            X rd = (X) getArgument("rd", args);
            X rs1 = (X) getArgument("rs1", args);
            return new instruction(new lr_d(rd, rs1));
        }
    }

    public static final IsaPrimitiveInfoAnd INFO = new Info();

    public final X rd;
    public final X rs1;

    public lr_d(X _rd, X _rs1)
    {
        rd = _rd;
        rs1 = _rs1;
        addArgument("rd", rd);
        addArgument("rs1", rs1);
    }

    @Override
    public String syntax(final TemporaryVariables p)
    {
        TempVars temp = (TempVars) p;
        return String.format(
            "lr.d %s, (%s)",
            rd.text(temp),
            rs1.text(temp));
    }

    @Override
    public String image(final TemporaryVariables p)
    {
        TempVars temp = (TempVars) p;
        // Fields follow the RISC-V atomic layout, most significant first: funct5 00010, aq 0, rl
        // 0, rs2 00000, rs1, funct3 011 for doubleword width, rd, then opcode 0101111. That makes
        // 5 + 1 + 1 + 5 + 5 + 3 + 5 + 7 = 32 bits.
        return String.format(
            "%5s%1s%1s%5s%5s%3s%5s0101111",
            "00010",
            "0",
            "0",
            "00000",
            rs1.image(temp),
            "011",
            rd.image(temp));
    }

    @Override
    public void action(final ProcessingElement pe, final TemporaryVariables p)
    {
        PE _pe = (PE) pe;
        TempVars temp = (TempVars) p;
        // The reservation is set from rs1's value before the load. rs1 is read again for the
        // address before rd is written, so the operation behaves the same when rd and rs1 are the
        // same register.
        _pe.LOAD_RESERVATION.access().store(rs1.access(_pe, temp).load());
        new load_data(new Immediate(Data.valueOf(Type.CARD(4), 8)), new Immediate(rs1.access(_pe, temp))).execute(_pe, temp);
        // rd receives all 64 bits that load_data left in load_value, with no extension.
        rd.access(_pe, temp).store(temp.load_value.access().load());
    }
}
