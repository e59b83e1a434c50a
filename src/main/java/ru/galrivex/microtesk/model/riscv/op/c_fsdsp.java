/*
 * Models the RISC-V compressed double-precision store: any F register is stored to the address in
 * integer register X index 2 plus a 9-bit offset that must be a multiple of 8. Info builds the
 * plain operation, and Info_instruction16, attached under "#root", builds it wrapped in
 * instruction16 from the same arguments. init holds the alignment check. syntax, image and action
 * each run init first, then print text, pack the 16-position encoding, or delegate to fsd.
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
import ru.galrivex.microtesk.model.riscv.mode.F;
import ru.galrivex.microtesk.model.riscv.mode.X;

public final class c_fsdsp extends IsaPrimitive {

    private final static class Info extends IsaPrimitiveInfoAnd {
    Info() {
        super(IsaPrimitiveKind.OP, "c_fsdsp", c_fsdsp.class, null);
        addArgument("rs2", F.INFO);
        addArgument("offset", Type.CARD(9));
        addShortcut(new Info_instruction16(), "#root");
    }
    public IsaPrimitive create(Map<String, IsaPrimitive> args) {
        F rs2 = (F)getArgument("rs2", args);
        Immediate offset = (Immediate)getArgument("offset", args);
        return new c_fsdsp(rs2, offset);
    }
    }

    private final static class Info_instruction16 extends IsaPrimitiveInfoAnd {
    Info_instruction16() {
        super(IsaPrimitiveKind.OP, "c_fsdsp", instruction16.class, null);
        addArgument("rs2", F.INFO);
        addArgument("offset", Type.CARD(9));
    }
    public IsaPrimitive create(Map<String, IsaPrimitive> args) {
        F rs2 = (F)getArgument("rs2", args);
        Immediate offset = (Immediate)getArgument("offset", args);
        // Takes the same arguments as Info.create, but returns the operation inside an
        // instruction16.
        return new instruction16(new c_fsdsp(rs2, offset));
    }
    }

    public final static IsaPrimitiveInfoAnd INFO = new Info();
    public final F rs2;
    public final Immediate offset;
    public c_fsdsp(F rs2, Immediate offset) {
        this.rs2 = rs2;
        this.offset = offset;
        addArgument("rs2", rs2);
        addArgument("offset", offset);
    }
    @Override public void init(TemporaryVariables tempVars) {
        PE pe = null;
        TempVars vars = (TempVars)tempVars;
        // The low three bits must be zero: 504 (binary 111111000) passes, 500 (binary 111110100)
        // fails.
        Execution.assertion(offset.access().bitField(2, 0).load().equals(Data.valueOf(Type.CARD(3), 0)), "C.FSDSP: offset<2..0> != 0");
    }
    @Override public String syntax(TemporaryVariables tempVars) {
        PE pe = null;
        TempVars vars = (TempVars)tempVars;
        init(vars);
        // Prints the raw offset, which equals the byte offset used in action once the check
        // passes, with X register 2 as the base.
        return String.format("c.fsdsp %s, %d(%s)", rs2.text(vars), offset.access().load().bigIntegerValue(), new X(new Immediate(Data.valueOf(Type.CARD(5), 2))).text(vars));
    }
    @Override public String image(TemporaryVariables tempVars) {
        PE pe = null;
        TempVars vars = (TempVars)tempVars;
        init(vars);
        // For 504, both bits 5..3 and bits 8..6 are 111. Here both offset fields precede rs2,
        // between the fixed 101 and 10, for 16 positions in all.
        return String.format("101%3s%3s%5s10", offset.access().bitField(5, 3).load().toString(),
        offset.access().bitField(8, 6).load().toString(),
        rs2.image(vars));
    }
    @Override public void action(ProcessingElement procElem, TemporaryVariables tempVars) {
        PE pe = (PE)procElem;
        TempVars vars = (TempVars)tempVars;
        init(vars);
        // Bits 8..3 are zero-extended to 12 bits and shifted left by 3, rebuilding the offset: 504
        // gives 63, and 63<<3 = 504, which fits in 12 bits.
        new fsd(rs2, new X(new Immediate(Data.valueOf(Type.CARD(5), 2))), new Immediate(Data.zeroExtend(Type.CARD(12), offset.access().bitField(8, 3).load()).shiftLeft(Data.valueOf(Type.CARD(12), 3)))).execute(pe, vars);
    }
    @Override public void decode(TemporaryVariables tempVars) {
        PE pe = null;
        TempVars vars = (TempVars)tempVars;
    }
}
