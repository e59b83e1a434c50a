/*
 * Loads a sign-extended halfword from a place given by the delta operand, expanded into auipc
 * followed by lh. rd serves as both the base and the destination of the load. init prepares the
 * delta operand, and syntax, image and action each call it first. The offset is split into an
 * upper 20-bit part and a lower 12-bit part, and bit 11 is added to the upper part to balance the
 * sign extension of the lower part.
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

public final class lh_global extends IsaPrimitive {
    public final X rd;
    public final IsaPrimitive delta;

    public lh_global(final X rd, final IsaPrimitive delta) {
        this.rd = rd;
        this.delta = delta;
        addArgument("rd", this.rd);
        addArgument("delta", this.delta);
    }

    private final static class Info extends IsaPrimitiveInfoAnd {
        Info() {
            super(IsaPrimitiveKind.OP, "lh_global", lh_global.class, null);
            addArgument("rd", X.INFO);
            addArgument("delta", DELTA.INFO);
        }

        @Override
        public IsaPrimitive create(final Map<String,IsaPrimitive> arguments) {
            final X rd = (X) getArgument("rd", arguments);
            final IsaPrimitive delta = getArgument("delta", arguments);
            return new lh_global(rd, delta);
        }
    }

    public static final IsaPrimitiveInfoAnd INFO = new Info();

    @Override
    public void init(final TemporaryVariables temp) {
        final TempVars tmp = (TempVars) temp;
        // Every public entry point below calls this first, and image reads tmp.tmp_delta right
        // after it.
        delta.init(tmp);
    }

    @Override
    public String syntax(final TemporaryVariables temp) {
        final TempVars tmp = (TempVars) temp;
        init(tmp);
        return String.format("lh %s, %s",
        rd.text(tmp),
        delta.text(tmp));
    }

    @Override
    public String image(final TemporaryVariables temp) {
        final TempVars tmp = (TempVars) temp;
        init(tmp);
        // Split example: offset 0x1FFC has bits 31..12 = 1 and bit 11 = 1, so auipc gets 2 (adding
        // 0x2000), and lh gets 0xFFC read as -4, reaching 0x1FFC in total.
        return String.format("%s%s",
            new auipc(rd, new Immediate((tmp.tmp_delta.access().bitField(31, 12).load()).add(Data.zeroExtend(Type.CARD(20), tmp.tmp_delta.access().bitField(11, 11).load())))).image(tmp),
            new lh(rd, rd, new Immediate(tmp.tmp_delta.access().bitField(11, 0))).image(tmp));
    }

    @Override
    public void action(final ProcessingElement procElem, final TemporaryVariables temp) {
        final PE pe = (PE) procElem;
        final TempVars tmp = (TempVars) temp;
        init(tmp);
        // action takes the offset through delta.access, whereas image uses tmp.tmp_delta. auipc
        // first puts the address's upper part into rd, then lh uses rd as its base and overwrites
        // it with the loaded half, so no other register is touched.
        new instruction(new auipc(rd, new Immediate((delta.access(pe, tmp).bitField(31, 12).load()).add(Data.zeroExtend(Type.CARD(20), delta.access(pe, tmp).bitField(11, 11).load()))))).execute(pe, tmp);
        new instruction(new lh(rd, rd, new Immediate(delta.access(pe, tmp).bitField(11, 0)))).execute(pe, tmp);
    }

}
