/*
 * Loads a full 32-bit constant into a register as an lui followed by an addi. image joins the
 * encodings of the two parts, and action runs each part as an instruction, in order. Both split
 * the constant the same way, so the printed encoding and the executed effect match. syntax shows
 * the pair as a single li with the value in hex.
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
import ru.galrivex.microtesk.model.riscv.TypeDefs;
import ru.galrivex.microtesk.model.riscv.mode.X;

public final class li32 extends IsaPrimitive {
    public final X rd;
    public final Immediate imm;

    public li32(final X rd, final Immediate imm) {
        this.rd = rd;
        this.imm = imm;
        addArgument("rd", this.rd);
        addArgument("imm", this.imm);
    }

    private final static class Info extends IsaPrimitiveInfoAnd {
        Info() {
            super(IsaPrimitiveKind.OP, "li32", li32.class, null);
            addArgument("rd", X.INFO);
            // The immediate is typed WORD, and the split below reads bits 31..0 of it.
            addArgument("imm", TypeDefs.WORD);
        }

        @Override
        public IsaPrimitive create(final Map<String,IsaPrimitive> arguments) {
            final X rd = (X) getArgument("rd", arguments);
            final Immediate imm = (Immediate) getArgument("imm", arguments);
            return new li32(rd, imm);
        }
    }

    public static final IsaPrimitiveInfoAnd INFO = new Info();

    @Override
    public String syntax(final TemporaryVariables temp) {
        final TempVars tmp = (TempVars) temp;
        return String.format("li %s, 0x%x",
        rd.text(tmp),
        imm.access().load().bigIntegerValue(false));
    }

    @Override
    public String image(final TemporaryVariables temp) {
        final TempVars tmp = (TempVars) temp;
        // The upper part is bits 31..12 plus bit 11, because addi sign-extends its low 12 bits.
        // For 0x12345800 bit 11 is set, so lui gets 0x12346 (giving 0x12346000), and addi adds
        // 0x800 read as -2048, which lands on 0x12345800.
        return String.format("%s%s",
            new lui(rd, new Immediate((imm.access().bitField(31, 12).load()).add(Data.zeroExtend(Type.CARD(20), imm.access().bitField(11, 11).load())))).image(tmp),
            new addi(rd, rd, new Immediate(imm.access().bitField(11, 0))).image(tmp));
    }

    @Override
    public void action(final ProcessingElement pe, final TemporaryVariables temp) {
        final PE tmp__pe = (PE) pe;
        final TempVars tmp = (TempVars) temp;
        // Order matters: addi uses rd as its own source, so it must run after lui has written the
        // upper part.
        new instruction(new lui(rd, new Immediate((imm.access().bitField(31, 12).load()).add(Data.zeroExtend(Type.CARD(20), imm.access().bitField(11, 11).load()))))).execute(tmp__pe, tmp);
        new instruction(new addi(rd, rd, new Immediate(imm.access().bitField(11, 0)))).execute(tmp__pe, tmp);
    }

}
