/*
 * Models a pseudo-instruction that puts a 64-bit immediate into rd by expanding it into a fixed
 * chain of simpler operations: li32 loads the upper half, then three shift-and-OR steps bring in
 * the lower 32 bits in chunks of 11, 11 and 10 bits. Info builds instances from a named argument
 * map. image concatenates the images of the expanded operations, and action executes the same
 * chain in the same order.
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

public final class li64 extends IsaPrimitive
{
    private static final class Info extends IsaPrimitiveInfoAnd
    {
        Info()
        {
            super(IsaPrimitiveKind.OP, "li64", li64.class, null);

            addArgument("rd", X.INFO);
            addArgument("imm", TypeDefs.DWORD);
        }

        /**
         * Arguments are looked up by the names the constructor passes to addArgument, and the
         * casts expect the map to hold an X for rd and an Immediate for imm.
         */
        @Override
        public ru.galrivex.microtesk.model.IsaPrimitive create(final java.util.Map<String, IsaPrimitive> args)
        {
            X rd = (X) getArgument("rd", args);
            Immediate imm = (Immediate) getArgument("imm", args);
            return new li64(rd, imm);
        }
    }

    public static final IsaPrimitiveInfoAnd INFO = new Info();

    public final X rd;
    public final Immediate imm;

    public li64(X _rd, Immediate _imm)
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
        // imm is printed as unsigned hex, so a value with bit 63 set appears as a large positive
        // number rather than with a minus sign.
        return String.format(
            "li %s, 0x%x",
            rd.text(temp),
            imm.access().load().bigIntegerValue(false));
    }

    @Override
    public String image(final TemporaryVariables p)
    {
        TempVars temp = (TempVars) p;
        // The shifts 11 + 11 + 10 add up to the 32 bits of the lower half, and each chunk is ORed
        // right after the shift that makes room for it, so the li32 result ends up in bits 63..32.
        // Each 11- or 10-bit chunk is zero-extended to 12 bits, so the top bit of the ori operand
        // is always 0. Because RISC-V sign-extends ori immediates, this keeps ori from setting
        // bits above the chunk.
        return String.format(
            "%s%s%s%s%s%s%s",
            new li32(rd, new Immediate(imm.access().bitField(63, 32))).image(temp),
            new slli(rd, rd, new Immediate(Data.valueOf(Type.CARD(6), 11))).image(temp),
            new ori(rd, rd, new Immediate(Data.zeroExtend(Type.CARD(12), imm.access().bitField(31, 21).load()))).image(temp),
            new slli(rd, rd, new Immediate(Data.valueOf(Type.CARD(6), 11))).image(temp),
            new ori(rd, rd, new Immediate(Data.zeroExtend(Type.CARD(12), imm.access().bitField(20, 10).load()))).image(temp),
            new slli(rd, rd, new Immediate(Data.valueOf(Type.CARD(6), 10))).image(temp),
            new ori(rd, rd, new Immediate(Data.zeroExtend(Type.CARD(12), imm.access().bitField(9, 0).load()))).image(temp));
	}

    @Override
    public void action(final ProcessingElement pe, final TemporaryVariables p)
    {
        PE _pe = (PE) pe;
        TempVars temp = (TempVars) p;
        // This must stay in step with image: the same seven steps use the same bit fields in the
        // same order. li32 runs directly, while the shift and OR steps run through the instruction
        // wrapper.
        new li32(rd, new Immediate(imm.access().bitField(63, 32))).execute(_pe, temp);
        new instruction(new slli(rd, rd, new Immediate(Data.valueOf(Type.CARD(6), 11)))).execute(_pe, temp);
        new instruction(new ori(rd, rd, new Immediate(Data.zeroExtend(Type.CARD(12), imm.access().bitField(31, 21).load())))).execute(_pe, temp);
        new instruction(new slli(rd, rd, new Immediate(Data.valueOf(Type.CARD(6), 11)))).execute(_pe, temp);
        new instruction(new ori(rd, rd, new Immediate(Data.zeroExtend(Type.CARD(12), imm.access().bitField(20, 10).load())))).execute(_pe, temp);
        new instruction(new slli(rd, rd, new Immediate(Data.valueOf(Type.CARD(6), 10)))).execute(_pe, temp);
        new instruction(new ori(rd, rd, new Immediate(Data.zeroExtend(Type.CARD(12), imm.access().bitField(9, 0).load())))).execute(_pe, temp);
    }
}
