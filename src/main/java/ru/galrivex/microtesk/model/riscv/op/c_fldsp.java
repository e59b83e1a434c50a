/*
 * Models the RISC-V compressed double-precision load: an F register is loaded from integer
 * register X index 2 plus a 9-bit offset that must be a multiple of 8. Info builds the plain
 * operation. Info_instruction16, attached under "#root", builds the same operation wrapped in
 * instruction16. init holds the alignment check. syntax, image and action each run init first,
 * then print assembly text, pack the 16-position encoding, or delegate to fld with an equivalent
 * 12-bit offset.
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

public final class c_fldsp extends IsaPrimitive {

    private final static class Info extends IsaPrimitiveInfoAnd {
    Info() {
        super(IsaPrimitiveKind.OP, "c_fldsp", c_fldsp.class, null);
        addArgument("rd", F.INFO);
        addArgument("offset", Type.CARD(9));
        // Attaches Info_instruction16 under the "#root" key; its argument list repeats rd and
        // offset, so one argument map serves both create methods.
        addShortcut(new Info_instruction16(), "#root");
    }
    public IsaPrimitive create(Map<String, IsaPrimitive> args) {
        F rd = (F)getArgument("rd", args);
        Immediate offset = (Immediate)getArgument("offset", args);
        return new c_fldsp(rd, offset);
    }
    }

    private final static class Info_instruction16 extends IsaPrimitiveInfoAnd {
    Info_instruction16() {
        super(IsaPrimitiveKind.OP, "c_fldsp", instruction16.class, null);
        addArgument("rd", F.INFO);
        addArgument("offset", Type.CARD(9));
    }
    public IsaPrimitive create(Map<String, IsaPrimitive> args) {
        F rd = (F)getArgument("rd", args);
        Immediate offset = (Immediate)getArgument("offset", args);
        // Takes the same arguments as Info.create, but the new c_fldsp is returned inside an
        // instruction16.
        return new instruction16(new c_fldsp(rd, offset));
    }
    }

    public final static IsaPrimitiveInfoAnd INFO = new Info();
    public final F rd;
    public final Immediate offset;
    public c_fldsp(F rd, Immediate offset) {
        this.rd = rd;
        this.offset = offset;
        addArgument("rd", rd);
        addArgument("offset", offset);
    }
    @Override public void init(TemporaryVariables tempVars) {
        PE pe = null;
        TempVars vars = (TempVars)tempVars;
        // The low three offset bits must be zero: 24 (binary 11000) passes, 20 (binary 10100)
        // fails.
        Execution.assertion(offset.access().bitField(2, 0).load().equals(Data.valueOf(Type.CARD(3), 0)), "C.FLDSP: offset<2..0> != 0");
    }
    @Override public String syntax(TemporaryVariables tempVars) {
        PE pe = null;
        TempVars vars = (TempVars)tempVars;
        init(vars);
        // The raw offset printed here equals the byte offset used in action, because init has
        // already required its low bits to be zero.
        return String.format("c.fldsp %s, %d(%s)", rd.text(vars), offset.access().load().bigIntegerValue(), new X(new Immediate(Data.valueOf(Type.CARD(5), 2))).text(vars));
    }
    @Override public String image(TemporaryVariables tempVars) {
        PE pe = null;
        TempVars vars = (TempVars)tempVars;
        init(vars);
        // Field widths 3+1+5+2+3+2 give 16 positions. For offset 24 the scattered offset fields
        // are bit 5 = 0, bits 4..3 = 11 and bits 8..6 = 000.
        return String.format("001%1s%5s%2s%3s10", offset.access().bitField(5, 5).load().toString(),
        rd.image(vars),
        offset.access().bitField(4, 3).load().toString(),
        offset.access().bitField(8, 6).load().toString());
    }
    @Override public void action(ProcessingElement procElem, TemporaryVariables tempVars) {
        PE pe = (PE)procElem;
        TempVars vars = (TempVars)tempVars;
        init(vars);
        // Bits 8..3 are zero-extended to 12 bits and shifted left by 3, which rebuilds the offset.
        // For 24, bits 8..3 give 3 and 3<<3 = 24; the largest, 504, still fits in 12 bits.
        new fld(rd, new X(new Immediate(Data.valueOf(Type.CARD(5), 2))), new Immediate(Data.zeroExtend(Type.CARD(12), offset.access().bitField(8, 3).load()).shiftLeft(Data.valueOf(Type.CARD(12), 3)))).execute(pe, vars);
    }
    @Override public void decode(TemporaryVariables tempVars) {
        PE pe = null;
        TempVars vars = (TempVars)tempVars;
    }
}
