/*
 * Loads a sign-extended halfword from the delta operand plus a signed 32-bit displacement,
 * expanded into auipc followed by lh. init prepares delta and stores the sum in tmp.tmp_word.
 * syntax, image and action all call init first, so each one reads the current sum. rd is both the
 * temporary base and the final destination.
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
import ru.galrivex.microtesk.model.riscv.mode.DELTA;
import ru.galrivex.microtesk.model.riscv.mode.X;

public final class lh_global2 extends IsaPrimitive {
    public final X rd;
    public final IsaPrimitive delta;
    public final Immediate imm;

    public lh_global2(final X rd, final IsaPrimitive delta, final Immediate imm) {
        this.rd = rd;
        this.delta = delta;
        this.imm = imm;
        addArgument("rd", this.rd);
        addArgument("delta", this.delta);
        addArgument("imm", this.imm);
    }

    private final static class Info extends IsaPrimitiveInfoAnd {
        Info() {
            super(IsaPrimitiveKind.OP, "lh_global2", lh_global2.class, null);
            addArgument("rd", X.INFO);
            addArgument("delta", DELTA.INFO);
            // The displacement is signed 32-bit and is added to the delta value in init.
            addArgument("imm", Type.INT(32));
        }

        @Override
        public IsaPrimitive create(final Map<String,IsaPrimitive> arguments) {
            final X rd = (X) getArgument("rd", arguments);
            final IsaPrimitive delta = getArgument("delta", arguments);
            final Immediate imm = (Immediate) getArgument("imm", arguments);
            return new lh_global2(rd, delta, imm);
        }
    }

    public static final IsaPrimitiveInfoAnd INFO = new Info();

    @Override
    public void init(final TemporaryVariables temp) {
        final TempVars tmp = (TempVars) temp;
        delta.init(tmp);
        // The imm is cast to CARD(32) before it is added to tmp.tmp_delta; the sum goes to
        // tmp.tmp_word, which image and action split afterwards.
        tmp.tmp_word.access().store((tmp.tmp_delta.access().load()).add(Data.cast(Type.CARD(32), imm.access().load())));
    }

    @Override
    public String syntax(final TemporaryVariables temp) {
        final TempVars tmp = (TempVars) temp;
        init(tmp);
        // "+" is printed only for a non-negative imm, because a negative number prints its own
        // minus sign; imm -6 gives delta followed by "-6", and imm 0 gives "+0".
        return String.format("lh %s, %s%s%d",
        rd.text(tmp),
        delta.text(tmp),
        (imm.access().load().compareTo(Data.valueOf(Type.INT(32), 0L)) < 0) ? "" : "+",
        imm.access().load().bigIntegerValue());
    }

    @Override
    public String image(final TemporaryVariables temp) {
        final TempVars tmp = (TempVars) temp;
        init(tmp);
        // Same split as a two-instruction constant: for a sum of 0x3800, bits 31..12 = 3 and bit
        // 11 = 1, so auipc gets 4 and lh gets 0x800 read as -2048.
        return String.format("%s%s",
            new auipc(rd, new Immediate((tmp.tmp_word.access().bitField(31, 12).load()).add(Data.zeroExtend(Type.CARD(20), tmp.tmp_word.access().bitField(11, 11).load())))).image(tmp),
            new lh(rd, rd, new Immediate(tmp.tmp_word.access().bitField(11, 0))).image(tmp));
    }

    @Override
    public void action(final ProcessingElement procElem, final TemporaryVariables temp) {
        final PE pe = (PE) procElem;
        final TempVars tmp = (TempVars) temp;
        init(tmp);
        // auipc must run first, since lh reads rd as its base; both immediates come from the
        // tmp.tmp_word that init just computed.
        new instruction(new auipc(rd, new Immediate((tmp.tmp_word.access().bitField(31, 12).load()).add(Data.zeroExtend(Type.CARD(20), tmp.tmp_word.access().bitField(11, 11).load()))))).execute(pe, tmp);
        new instruction(new lh(rd, rd, new Immediate(tmp.tmp_word.access().bitField(11, 0)))).execute(pe, tmp);
    }

}
