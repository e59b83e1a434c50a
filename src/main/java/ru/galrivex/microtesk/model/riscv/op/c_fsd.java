/*
 * Models the RISC-V compressed double-precision store: a CF register is stored to the address in a
 * CX register plus an 8-bit offset that must be a multiple of 8. Info builds the plain operation,
 * and Info_instruction16, attached under "#root", builds it wrapped in instruction16 from the same
 * arguments. init holds the alignment check. syntax, image and action each run init first, then
 * print text, pack the 16-position encoding, or delegate to fsd with full register indices.
 */
package ru.galrivex.microtesk.model.riscv.op;

import java.util.Map;

import ru.galrivex.microtesk.model.Execution;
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

public final class c_fsd extends IsaPrimitive {

    private final static class Info extends IsaPrimitiveInfoAnd {
    Info() {
        super(IsaPrimitiveKind.OP, "c_fsd", c_fsd.class, null);
        addArgument("rs2", CF.INFO);
        addArgument("rs1", CX.INFO);
        addArgument("offset", Type.CARD(8));
        // Links the wrapped form under "#root"; the argument order rs2, rs1, offset is repeated in
        // Info_instruction16 so either create reads the same map.
        addShortcut(new Info_instruction16(), "#root");
    }
    public IsaPrimitive create(Map<String, IsaPrimitive> args) {
        CF rs2 = (CF)getArgument("rs2", args);
        CX rs1 = (CX)getArgument("rs1", args);
        Immediate offset = (Immediate)getArgument("offset", args);
        return new c_fsd(rs2, rs1, offset);
    }
    }

    private final static class Info_instruction16 extends IsaPrimitiveInfoAnd {
    Info_instruction16() {
        super(IsaPrimitiveKind.OP, "c_fsd", instruction16.class, null);
        addArgument("rs2", CF.INFO);
        addArgument("rs1", CX.INFO);
        addArgument("offset", Type.CARD(8));
    }
    public IsaPrimitive create(Map<String, IsaPrimitive> args) {
        CF rs2 = (CF)getArgument("rs2", args);
        CX rs1 = (CX)getArgument("rs1", args);
        Immediate offset = (Immediate)getArgument("offset", args);
        return new instruction16(new c_fsd(rs2, rs1, offset));
    }
    }

    public final static IsaPrimitiveInfoAnd INFO = new Info();
    public final CF rs2;
    public final CX rs1;
    public final Immediate offset;
    public c_fsd(CF rs2, CX rs1, Immediate offset) {
        this.rs2 = rs2;
        this.rs1 = rs1;
        this.offset = offset;
        addArgument("rs2", rs2);
        addArgument("rs1", rs1);
        addArgument("offset", offset);
    }
    @Override public void init(TemporaryVariables tempVars) {
        PE pe = null;
        TempVars vars = (TempVars)tempVars;
        // Rejects offsets with any of bits 2..0 set: 200 (binary 11001000) passes, 204 (binary
        // 11001100) fails.
        Execution.assertion(offset.access().bitField(2, 0).load().equals(Data.valueOf(Type.CARD(3), 0)), "C.FSD: offset<2..0> != 0");
    }
    @Override public String syntax(TemporaryVariables tempVars) {
        PE pe = null;
        TempVars vars = (TempVars)tempVars;
        init(vars);
        // The printed offset equals the byte offset used in action, since the check leaves the low
        // bits zero.
        return String.format("c.fsd %s, %d(%s)", rs2.text(vars), offset.access().load().bigIntegerValue(), rs1.text(vars));
    }
    @Override public String image(TemporaryVariables tempVars) {
        PE pe = null;
        TempVars vars = (TempVars)tempVars;
        init(vars);
        // For offset 200, bits 5..3 give 001 and bits 7..6 give 11. With the fixed 101 and 00, the
        // widths 3+3+3+2+3+2 sum to 16.
        return String.format("101%3s%3s%2s%3s00", offset.access().bitField(5, 3).load().toString(),
        rs1.image(vars),
        offset.access().bitField(7, 6).load().toString(),
        rs2.image(vars));
    }
    @Override public void action(ProcessingElement procElem, TemporaryVariables tempVars) {
        PE pe = (PE)procElem;
        TempVars vars = (TempVars)tempVars;
        init(vars);
        // Short indices are widened to 5 bits and raised by 8, so 0..7 select registers 8..15.
        // Offset bits 7..3 are zero-extended to 12 bits and shifted left by 3: for 200, bits 7..3
        // give 25, and 25<<3 = 200.
        new fsd(new F(new Immediate(Data.zeroExtend(Type.CARD(5), rs2.i.access().load()).add(Data.valueOf(Type.CARD(5), 8)))), new X(new Immediate(Data.zeroExtend(Type.CARD(5), rs1.i.access().load()).add(Data.valueOf(Type.CARD(5), 8)))), new Immediate(Data.zeroExtend(Type.CARD(12), offset.access().bitField(7, 3).load()).shiftLeft(Data.valueOf(Type.CARD(12), 3)))).execute(pe, vars);
    }
    @Override public void decode(TemporaryVariables tempVars) {
        PE pe = null;
        TempVars vars = (TempVars)tempVars;
    }
}
