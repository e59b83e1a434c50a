/*
 * Models the lui instruction, which places a 20-bit immediate into the upper part of rd: action
 * sign-extends it to XWORD and shifts it left by 12, leaving the low 12 bits 0. Info and
 * Info_instruction create it as a bare operation or already wrapped in instruction. syntax and
 * image give its assembly text and U-type encoding.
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

public final class lui extends IsaPrimitive
{
    private static final class Info extends IsaPrimitiveInfoAnd
    {
        Info()
        {
            super(IsaPrimitiveKind.OP, "lui", lui.class, null);

            addArgument("rd", X.INFO);
            // imm is declared as an unsigned 20-bit value, and its top bit only acts as a sign in
            // action.
            addArgument("imm", Type.CARD(20));
            addShortcut(new Info_instruction(), new String[]{"#root"});
        }

        @Override
        public ru.galrivex.microtesk.model.IsaPrimitive create(final java.util.Map<String, IsaPrimitive> args)
        {
            X rd = (X) getArgument("rd", args);
            Immediate imm = (Immediate) getArgument("imm", args);
            return new lui(rd, imm);
        }
    }

    private static final class Info_instruction extends IsaPrimitiveInfoAnd
    {
        Info_instruction()
        {
            super(IsaPrimitiveKind.OP, "lui", instruction.class, null);

            addArgument("rd", X.INFO);
            addArgument("imm", Type.CARD(20));
        }

        @Override
        public ru.galrivex.microtesk.model.IsaPrimitive create(final java.util.Map<String, IsaPrimitive> args)
        {
            X rd = (X) getArgument("rd", args);
            Immediate imm = (Immediate) getArgument("imm", args);
            return new instruction(new lui(rd, imm));
        }
    }

    public static final IsaPrimitiveInfoAnd INFO = new Info();

    public final X rd;
    public final Immediate imm;

    public lui(X _rd, Immediate _imm)
    {
        rd = _rd;
        imm = _imm;
        addArgument("rd", rd);
        addArgument("imm", imm);
    }

    @Override
    public String syntax(final TemporaryVariables p)
    {
        TempVars temp = (TempVars) p;
        // The immediate is printed unsigned, so 0x80000 appears as 0x80000 rather than as a
        // negative number.
        return String.format(
            "lui %s, 0x%x",
            rd.text(temp),
            imm.access().load().bigIntegerValue(false));
    }

    @Override
    public String image(final TemporaryVariables p)
    {
        TempVars temp = (TempVars) p;
        // The layout is imm, rd, then opcode 0110111, most significant first: 20 + 5 + 7 = 32
        // bits.
        return String.format(
            "%20s%s0110111",
            imm.access().load().toString(),
            rd.image(temp));
    }

    @Override
    public void action(final ProcessingElement pe, final TemporaryVariables p)
    {
        PE _pe = (PE) pe;
        TempVars temp = (TempVars) p;
        // Extension happens before the shift, so bit 19 of imm becomes the sign of the result. imm
        // 0x12345 gives 0x12345000, while imm 0x80000 sets bit 31 and every bit above it.
        rd.access(_pe, temp)
          .store(
              Data.signExtend(TypeDefs.XWORD, imm.access().load())
                  .shiftLeft(Data.valueOf(TypeDefs.XWORD, 12)));
    }
}
