/*
 * Expands the li pseudo-instruction for a 64-bit constant into the shortest of three forms. A
 * value that fits a sign-extended 12-bit field becomes a single addi from register 0. A value that
 * is a sign-extended 32-bit number becomes li32 on its low 32 bits. Anything else goes to li64.
 * image and action test the same conditions in the same order, so the encoding printed always
 * matches the form executed.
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

public final class li extends IsaPrimitive {
    public final X rd;
    public final Immediate imm;

    public li(final X rd, final Immediate imm) {
        this.rd = rd;
        this.imm = imm;
        addArgument("rd", this.rd);
        addArgument("imm", this.imm);
    }

    private final static class Info extends IsaPrimitiveInfoAnd {
        Info() {
            super(IsaPrimitiveKind.OP, "li", li.class, null);
            addArgument("rd", X.INFO);
            // imm is XWORD, and the bit fields up to 63 below read it as 64 bits.
            addArgument("imm", TypeDefs.XWORD);
        }

        @Override
        public IsaPrimitive create(final Map<String,IsaPrimitive> arguments) {
            final X rd = (X) getArgument("rd", arguments);
            final Immediate imm = (Immediate) getArgument("imm", arguments);
            return new li(rd, imm);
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
        // This ternary repeats action's branch tests and returns the image of whichever form
        // action would run.
        return String.format("%s",
            ((!imm.access().bitField(63, 11).load().equals(Data.valueOf(Type.CARD(53), 0L))) && !imm.access().bitField(63, 11).load().equals(Data.valueOf(Type.CARD(53), 9007199254740991L))) ?
            (((imm.access().bitField(63, 31).load().equals(Data.valueOf(Type.CARD(33), 0L)) && imm.access().bitField(11, 11).load().equals(Data.valueOf(Type.CARD(1), 0L))) || imm.access().bitField(63, 31).load().equals(Data.valueOf(Type.CARD(33), 8589934591L))) ?
            new li32(rd, new Immediate(imm.access().bitField(31, 0))).image(tmp)
            : new li64(rd, imm).image(tmp))
            : new addi(rd, new X(new Immediate(Data.valueOf(Type.CARD(5), 0L))), new Immediate(imm.access().bitField(11, 0))).image(tmp));
    }

    @Override
    public void action(final ProcessingElement procElem, final TemporaryVariables temp) {
        final PE pe = (PE) procElem;
        final TempVars tmp = (TempVars) temp;
        // Bits 63..11 all zero, or all ones (the CARD(53) constant is 2^53-1), mean the value is a
        // sign-extended 12-bit number, e.g. 100 or -5; those skip to the single addi.
        if ((!imm.access().bitField(63, 11).load().equals(Data.valueOf(Type.CARD(53), 0L))) && !imm.access().bitField(63, 11).load().equals(Data.valueOf(Type.CARD(53), 9007199254740991L))) {
            // li32 is chosen when bits 63..31 are all ones, or when they are all zero and bit 11
            // is clear. So 0x12345000 and 0xFFFFFFFF80000000 go to li32, while 0x12345800 goes to
            // li64.
            if ((imm.access().bitField(63, 31).load().equals(Data.valueOf(Type.CARD(33), 0L)) && imm.access().bitField(11, 11).load().equals(Data.valueOf(Type.CARD(1), 0L))) || imm.access().bitField(63, 31).load().equals(Data.valueOf(Type.CARD(33), 8589934591L))) {
                new li32(rd, new Immediate(imm.access().bitField(31, 0))).execute(pe, tmp);
            } else {
                // li64 is given the whole 64-bit immediate.
                new li64(rd, imm).execute(pe, tmp);
            }
        } else {
            // Register 0 is built from index 0 as the source, and the addi field is the low 12
            // bits of imm; e.g. -5 gives 0xFFB.
            new instruction(new addi(rd, new X(new Immediate(Data.valueOf(Type.CARD(5), 0L))), new Immediate(imm.access().bitField(11, 0)))).execute(pe, tmp);
        }
    }

}
