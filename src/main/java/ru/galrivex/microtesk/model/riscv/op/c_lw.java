/*
 * Models the compressed word load with a register base: an operation holding destination rd, base
 * rs1 and a 7-bit offset. init requires both registers to lie in x8–x15 and the offset to be a
 * multiple of 4. The op prints "c.lw rd, offset(rs1)", scatters the operands into a 16-bit binary
 * string, and executes an lw with the same registers and a 12-bit immediate rebuilt from
 * offset[6:2]. The Info factory builds a bare c_lw and its "#root" shortcut wraps one in an
 * instruction16; syntax, image and action all run init first.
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
import ru.galrivex.microtesk.model.riscv.mode.X;

//C.LW offset is an unsigned multiple of 4
//C.LW offset<1..0> = 0
//C.LW: rd,rs1 ∈ { 3'b000,..., 3'b111 } ⇒ { x8, ... x15 }
public final class c_lw extends IsaPrimitive {

    // RVC: C.LW rd, offset[6:2](rs1)
    // LW rd, offset (rs1)
    // imm: 7 bits, rd, rs1 \in {x8..x15}.
    // offset<1..0> = 0
    // CONVERT OFFSET TO UNSIGNED, MULTIPLY BY 4, ZERO-EXTEND
    // GO TO `lw` ACTION

    // c.lw: 010, offset[5:3] << 10, rs1 << 7, offset[2] offset[6] << 5, rd << 2, 00

    private final static class Info_instruction16 extends IsaPrimitiveInfoAnd {
        Info_instruction16() {
            super(IsaPrimitiveKind.OP, "c_lw",
                    instruction16.class, null);

            addArgument("rd", X.INFO);
            addArgument("rs1", X.INFO);
            // CARD(7) limits the offset to 0..127. With the low two bits zero, the allowed values
            // are 0, 4 and so on up to 124.
            addArgument("offset", Type.CARD(7));
        }

        @Override
        public IsaPrimitive create(final Map<String, IsaPrimitive> args) {
            final X rd = (X) getArgument("rd", args);
            final X rs1 = (X) getArgument("rs1", args);
            final Immediate offset = (Immediate) getArgument("offset", args);

            return new instruction16(new c_lw(rd, rs1, offset));
        }
    }

    private final static class Info extends IsaPrimitiveInfoAnd {
        Info() {
            super(IsaPrimitiveKind.OP, "c_lw",
                    c_lw.class, null);

            addArgument("rd", X.INFO);
            addArgument("rs1", X.INFO);
            addArgument("offset", Type.CARD(7));

            addShortcut(new Info_instruction16(), new String[]{"#root"});
        }

        @Override
        public IsaPrimitive create(final Map<String, IsaPrimitive> args) {
            final X rd = (X) getArgument("rd", args);
            final X rs1 = (X) getArgument("rs1", args);
            final Immediate offset = (Immediate) getArgument("offset", args);

            return new c_lw(rd, rs1, offset);
        }
    }

    public final static IsaPrimitiveInfoAnd INFO = new Info();

    public final X rd;
    public final X rs1;
    public final Immediate offset;

    public c_lw(final X rd, final X rs1, final Immediate offset) {
        this.rd = rd;
        this.rs1 = rs1;
        this.offset = offset;

        addArgument("rd", rd);
        addArgument("rs1", rs1);
        addArgument("offset", offset);
    }

    @Override
    public void init(final TemporaryVariables tempVars) {
        final TempVars vars = (TempVars) tempVars;
        // Bits 4..3 of each register index must be 01, so only x8 to x15 pass; x9 (01001) passes
        // and x7 (00111) fails.
        Execution.assertion(
                rd.i.access().bitField(4, 3).load().equals(
                        Data.valueOf(Type.CARD(2), 1)),
                "C.LW: Only registers x8-x15 are allowed!"
        );
        Execution.assertion(
                rs1.i.access().bitField(4, 3).load().equals(
                        Data.valueOf(Type.CARD(2), 1)),
                "C.LW: Only registers x8-x15 are allowed!"
        );
        // The low two offset bits must be zero, so 76 passes and 78 fails.
        Execution.assertion(
                offset.access().bitField(1, 0).load().equals(Data.valueOf(Type.CARD(2), 0)),
                "C.LW: offset<1..0> != 0"
        );
    }

    @Override
    public String syntax(final TemporaryVariables tempVars) {
        final TempVars vars = (TempVars) tempVars;

        init(vars);
        return String.format("c.lw %s, %d(%s)",
                rd.text(vars),
                offset.access().load().bigIntegerValue(),
                rs1.text(vars));
    }

    @Override
    public String image(final TemporaryVariables tempVars) {
        final TempVars vars = (TempVars) tempVars;

        init(vars);
        // The offset bits are split across the string: for offset 76 (1001100), offset[5:3] is
        // 001, offset[2] is 1 and offset[6] is 1. Each register contributes only its low three
        // index bits, and with 010 at the front and 00 at the end the total is 16 bits.
        return String.format("010%s%s%s%s%s00",
                offset.access().bitField(5, 3).load().toString(),
                rs1.i.access().bitField(2, 0).load().toString(),
                offset.access().bitField(2, 2).load().toString(),
                offset.access().bitField(6, 6).load().toString(),
                rd.i.access().bitField(2, 0).load().toString()); // c_op = c_lw
    }

    @Override
    public void action(ProcessingElement procElem, TemporaryVariables tempVars) {
        final PE pe = (PE) procElem;
        final TempVars vars = (TempVars) tempVars;

        // offset[6:2] is zero-extended to 12 bits and then shifted left by 2. For 76 this gives
        // 10011 = 19, and 19 × 4 = 76, so the lw immediate equals the checked offset and is never
        // negative.
        init(vars);
        // RVC: C.LW rd, offset[6:2](rs1)
        new lw
        (rd, 
        rs1,
        new Immediate(
                Data.zeroExtend(
                        Type.CARD(12), offset.access().bitField(6, 2).load()
                ).shiftLeft(Data.valueOf(Type.CARD(12), 2)))
        )
        .execute(pe, vars);
    }
}
