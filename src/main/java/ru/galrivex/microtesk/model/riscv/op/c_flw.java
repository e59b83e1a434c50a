/*
 * Models the RISC-V compressed single-precision load: the destination comes from a CF operand, the
 * base from a CX operand, and the 5-bit offset counts 4-byte units. Info builds the plain
 * operation, and Info_instruction16, attached under "#root", builds it wrapped in instruction16
 * from the same named arguments. syntax prints assembly text, image packs the 16-position
 * encoding, and action maps the short operands onto full registers before delegating to flw. init
 * and decode are empty, so no offset value is rejected here.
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
import ru.galrivex.microtesk.model.riscv.mode.CF;
import ru.galrivex.microtesk.model.riscv.mode.CX;
import ru.galrivex.microtesk.model.riscv.mode.F;
import ru.galrivex.microtesk.model.riscv.mode.X;

public final class c_flw extends IsaPrimitive {

    private final static class Info extends IsaPrimitiveInfoAnd {
    Info() {
        super(IsaPrimitiveKind.OP, "c_flw", c_flw.class, null);
        addArgument("rd", CF.INFO);
        addArgument("rs1", CX.INFO);
        addArgument("offset", Type.CARD(5));
        // Links the wrapped form under "#root"; both Info classes declare rd, rs1 and offset
        // identically, so the same argument map feeds either create.
        addShortcut(new Info_instruction16(), "#root");
    }
    public IsaPrimitive create(Map<String, IsaPrimitive> args) {
        CF rd = (CF)getArgument("rd", args);
        CX rs1 = (CX)getArgument("rs1", args);
        Immediate offset = (Immediate)getArgument("offset", args);
        return new c_flw(rd, rs1, offset);
    }
    }

    private final static class Info_instruction16 extends IsaPrimitiveInfoAnd {
    Info_instruction16() {
        super(IsaPrimitiveKind.OP, "c_flw", instruction16.class, null);
        addArgument("rd", CF.INFO);
        addArgument("rs1", CX.INFO);
        addArgument("offset", Type.CARD(5));
    }
    public IsaPrimitive create(Map<String, IsaPrimitive> args) {
        CF rd = (CF)getArgument("rd", args);
        CX rs1 = (CX)getArgument("rs1", args);
        Immediate offset = (Immediate)getArgument("offset", args);
        return new instruction16(new c_flw(rd, rs1, offset));
    }
    }

    public final static IsaPrimitiveInfoAnd INFO = new Info();
    public final CF rd;
    public final CX rs1;
    public final Immediate offset;
    public c_flw(CF rd, CX rs1, Immediate offset) {
        this.rd = rd;
        this.rs1 = rs1;
        this.offset = offset;
        addArgument("rd", rd);
        addArgument("rs1", rs1);
        addArgument("offset", offset);
    }
    @Override public String syntax(TemporaryVariables tempVars) {
        PE pe = null;
        TempVars vars = (TempVars)tempVars;
        // The offset prints unscaled: a field value of 5 appears as 5, even though action
        // addresses 20 bytes past the base.
        return String.format("c.flw %s, %d(%s)", rd.text(vars), offset.access().load().bigIntegerValue(), rs1.text(vars));
    }
    @Override public String image(TemporaryVariables tempVars) {
        PE pe = null;
        TempVars vars = (TempVars)tempVars;
        // Widths 3+3+1+1+3, plus the fixed 011 and 00, give 16 positions. Offset bits 3..1 come
        // first, and bit 0 and then bit 4 sit between rs1 and rd.
        return String.format("011%3s%3s%1s%1s%3s00", offset.access().bitField(3, 1).load().toString(),
        rs1.image(vars),
        offset.access().bitField(0, 0).load().toString(),
        offset.access().bitField(4, 4).load().toString(),
        rd.image(vars));
    }
    @Override public void action(ProcessingElement procElem, TemporaryVariables tempVars) {
        PE pe = (PE)procElem;
        TempVars vars = (TempVars)tempVars;
        // Each short register index is widened to 5 bits and raised by 8, so index 0 selects
        // register 8 and index 7 selects 15. The offset is zero-extended to 12 bits and shifted
        // left by 2, so 5 becomes 20 and the largest, 31, becomes 124.
        new flw(new F(new Immediate(Data.zeroExtend(Type.CARD(5), rd.i.access().load()).add(Data.valueOf(Type.CARD(5), 8)))), new X(new Immediate(Data.zeroExtend(Type.CARD(5), rs1.i.access().load()).add(Data.valueOf(Type.CARD(5), 8)))), new Immediate(Data.zeroExtend(Type.CARD(12), offset.access().load()).shiftLeft(Data.valueOf(Type.CARD(12), 2)))).execute(pe, vars);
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
