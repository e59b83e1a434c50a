/*
 * Models the lr.w load-reserved instruction: it records the address in rs1 as the load
 * reservation, reads a 32-bit word there through load_data and writes it to rd sign-extended. It
 * differs from lr_d only in the funct3 field of the encoding, the op_type passed to load_data and
 * the sign extension of the result. Info_instruction again builds the operation already wrapped in
 * instruction.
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
import ru.galrivex.microtesk.model.riscv.TypeDefs;
import ru.galrivex.microtesk.model.riscv.mode.X;

public final class lr_w extends IsaPrimitive
{
    private static final class Info extends IsaPrimitiveInfoAnd
    {
        Info()
        {
            super(IsaPrimitiveKind.OP, "lr_w", lr_w.class, null);

            addArgument("rd", X.INFO);
            addArgument("rs1", X.INFO);
            addShortcut(new Info_instruction(), new String[]{"#root"});
        }

        @Override
        public ru.galrivex.microtesk.model.IsaPrimitive create(final java.util.Map<String, IsaPrimitive> args)
        {
            X rd = (X) getArgument("rd", args);
            X rs1 = (X) getArgument("rs1", args);
            return new lr_w(rd, rs1);
        }
    }

    private static final class Info_instruction extends IsaPrimitiveInfoAnd
    {
        Info_instruction()
        {
            super(IsaPrimitiveKind.OP, "lr_w", instruction.class, null);

            addArgument("rd", X.INFO);
            addArgument("rs1", X.INFO);
        }

        @Override
        public ru.galrivex.microtesk.model.IsaPrimitive create(final java.util.Map<String, IsaPrimitive> args)
        {
            X rd = (X) getArgument("rd", args);
            X rs1 = (X) getArgument("rs1", args);
            return new instruction(new lr_w(rd, rs1));
        }
    }

    public static final IsaPrimitiveInfoAnd INFO = new Info();

    public final X rd;
    public final X rs1;

    public lr_w(X _rd, X _rs1)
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
            "lr.w %s, (%s)",
            rd.text(temp),
            rs1.text(temp));
    }

    @Override
    public String image(final TemporaryVariables p)
    {
        TempVars temp = (TempVars) p;
        // funct3 010 selects word width, and the remaining fields match lr_d for the same 32-bit
        // total.
        return String.format(
            "%5s%1s%1s%5s%5s%3s%5s0101111",
            "00010",
            "0",
            "0",
            "00000",
            rs1.image(temp),
            "010",
            rd.image(temp));
    }

    @Override
    public void action(final ProcessingElement pe, final TemporaryVariables p)
    {
        PE _pe = (PE) pe;
        TempVars temp = (TempVars) p;
        _pe.LOAD_RESERVATION.access().store(rs1.access(_pe, temp).load());
        // op_type 4 makes load_data clear load_value and fill only bits 31..0. As in lr_d, both
        // the reservation and the address come from rs1 before rd is written.
        new load_data(new Immediate(Data.valueOf(Type.CARD(4), 4)), new Immediate(rs1.access(_pe, temp))).execute(_pe, temp);
        // Only bits 31..0 are kept, and their bit 31 is copied upward to XWORD width. A loaded
        // word of 0x80000000 makes rd all ones above bit 31, while 0x7FFFFFFF leaves those bits 0.
        rd.access(_pe, temp).store(
            Data.signExtend(
                TypeDefs.XWORD,
                temp.load_value.access().bitField(31, 0).load()));
    }
}
