/*
 * Models the RISC-V compressed single-precision load into any F register, addressed by integer
 * register X index 2 plus a 6-bit offset counted in 4-byte units. Info builds the plain operation,
 * and Info_instruction16, attached under "#root", builds it wrapped in instruction16 from the same
 * arguments. syntax prints assembly text, image packs the 16-position encoding, and action
 * delegates to flw. init and decode are empty, so every 6-bit offset is accepted.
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
import ru.galrivex.microtesk.model.riscv.mode.F;
import ru.galrivex.microtesk.model.riscv.mode.X;

public final class c_flwsp extends IsaPrimitive {

    private final static class Info extends IsaPrimitiveInfoAnd {
    Info() {
        super(IsaPrimitiveKind.OP, "c_flwsp", c_flwsp.class, null);
        addArgument("rd", F.INFO);
        addArgument("offset", Type.CARD(6));
        addShortcut(new Info_instruction16(), "#root");
    }
    public IsaPrimitive create(Map<String, IsaPrimitive> args) {
        F rd = (F)getArgument("rd", args);
        Immediate offset = (Immediate)getArgument("offset", args);
        return new c_flwsp(rd, offset);
    }
    }

    private final static class Info_instruction16 extends IsaPrimitiveInfoAnd {
    Info_instruction16() {
        super(IsaPrimitiveKind.OP, "c_flwsp", instruction16.class, null);
        addArgument("rd", F.INFO);
        addArgument("offset", Type.CARD(6));
    }
    public IsaPrimitive create(Map<String, IsaPrimitive> args) {
        F rd = (F)getArgument("rd", args);
        Immediate offset = (Immediate)getArgument("offset", args);
        return new instruction16(new c_flwsp(rd, offset));
    }
    }

    public final static IsaPrimitiveInfoAnd INFO = new Info();
    public final F rd;
    public final Immediate offset;
    public c_flwsp(F rd, Immediate offset) {
        this.rd = rd;
        this.offset = offset;
        addArgument("rd", rd);
        addArgument("offset", offset);
    }
    @Override public String syntax(TemporaryVariables tempVars) {
        PE pe = null;
        TempVars vars = (TempVars)tempVars;
        // The base shown is always X register 2, and the offset prints unscaled: 5 prints as 5
        // while action addresses 20 bytes.
        return String.format("c.flwsp %s, %d(%s)", rd.text(vars), offset.access().load().bigIntegerValue(), new X(new Immediate(Data.valueOf(Type.CARD(5), 2))).text(vars));
    }
    @Override public String image(TemporaryVariables tempVars) {
        PE pe = null;
        TempVars vars = (TempVars)tempVars;
        // For offset 45 (binary 101101), bit 3 = 1, bits 2..0 = 101 and bits 5..4 = 10. Between
        // the fixed 011 and 10 they fill 16 positions in that order around rd.
        return String.format("011%1s%5s%3s%2s10", offset.access().bitField(3, 3).load().toString(),
        rd.image(vars),
        offset.access().bitField(2, 0).load().toString(),
        offset.access().bitField(5, 4).load().toString());
    }
    @Override public void action(ProcessingElement procElem, TemporaryVariables tempVars) {
        PE pe = (PE)procElem;
        TempVars vars = (TempVars)tempVars;
        // Zero-extending to 12 bits before the shift by 2 keeps the result exact: the largest
        // offset, 63, becomes 252.
        new flw(rd, new X(new Immediate(Data.valueOf(Type.CARD(5), 2))), new Immediate(Data.zeroExtend(Type.CARD(12), offset.access().load()).shiftLeft(Data.valueOf(Type.CARD(12), 2)))).execute(pe, vars);
    }
    @Override public void init(TemporaryVariables tempVars) {
        PE pe = null;
        TempVars vars = (TempVars)tempVars;
    }
    @Override public void decode(TemporaryVariables tempVars) {
        PE pe = null;
        TempVars vars = (TempVars)tempVars;
    }
}
