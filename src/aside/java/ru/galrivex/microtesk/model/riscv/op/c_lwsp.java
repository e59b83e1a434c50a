/*
 * Models the compressed stack-pointer-relative word load: an operation holding a destination
 * register and an 8-bit offset. It validates both, renders them as assembly text and as a 16-bit
 * binary string, and executes by building an lw with x2 as the base. The nested Info factory
 * builds a bare c_lwsp from named arguments, and its shortcut factory builds the same op wrapped
 * in an instruction16. syntax, image and action each call init first, so its checks run before any
 * output.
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

//C.LWSP uimm is multiple of 4
public final class c_lwsp extends IsaPrimitive {

    // RVC: C.LWSP rd, offset[7:2](x2)
    // LW rd, offset(x2)
    // imm: 8 bits, rd != 0.
    // imm<1..0> = 0
    // CONVERT offset TO UNSIGNED, MULTIPLY BY 4, ZERO-EXTEND
    // GO TO `lw` ACTION

    // c.lwsp: 010, offset[5] << 10, rd << 7, offset[4:2], offset[7:6] << 2, 10

    private final static class Info_instruction16 extends IsaPrimitiveInfoAnd {
        Info_instruction16() {
            super(IsaPrimitiveKind.OP, "c_lwsp",
                    instruction16.class, null);

            addArgument("rd", X.INFO);
            // CARD(8) makes the offset unsigned, 0 to 255. Because init forces the low two bits to
            // zero, the usable values are multiples of 4 from 0 to 252.
            addArgument("offset", Type.CARD(8));
        }

        @Override
        public IsaPrimitive create(final Map<String, IsaPrimitive> args) {
            final X rd = (X) getArgument("rd", args);
            final Immediate offset = (Immediate) getArgument("offset", args);

            return new instruction16(new c_lwsp(rd, offset));
        }
    }

    private final static class Info extends IsaPrimitiveInfoAnd {
        Info() {
            super(IsaPrimitiveKind.OP, "c_lwsp",
                    c_lwsp.class, null);

            addArgument("rd", X.INFO);
            addArgument("offset", Type.CARD(8));

            // The shortcut keyed "#root" lets the same rd and offset arguments produce an
            // instruction16 wrapping this op instead of the bare op.
            addShortcut(new Info_instruction16(), new String[]{"#root"});
        }

        @Override
        public IsaPrimitive create(final Map<String, IsaPrimitive> args) {
            final X rd = (X) getArgument("rd", args);
            final Immediate offset = (Immediate) getArgument("offset", args);

            return new c_lwsp(rd, offset);
        }
    }

    public final static IsaPrimitiveInfoAnd INFO = new Info();

    public final X rd;
    public final Immediate offset;

    public c_lwsp(final X rd, final Immediate offset) {
        this.rd = rd;
        this.offset = offset;

        addArgument("rd", rd);
        addArgument("offset", offset);
    }

    @Override
    public void init(final TemporaryVariables tempVars) {
        final TempVars vars = (TempVars) tempVars;
        // The check compares the whole 5-bit register index of rd with 0, so only x0 is rejected.
        Execution.assertion(
                !rd.i.access().load().equals(Data.valueOf(Type.CARD(5), 0)),
                "C.LWSP: rd == 0"
        );
        // Only the low two offset bits are tested, so 68 (binary ending 00) passes and 70 (binary
        // ending 10) fails.
        Execution.assertion(
                offset.access().bitField(1,0).load().equals(Data.valueOf(Type.CARD(2), 0)),
                "C.LWSP: offset<1..0> != 0"
        );
    }

    @Override
    public String syntax(final TemporaryVariables tempVars) {
        final TempVars vars = (TempVars) tempVars;

        init(vars);
        // The base register is always printed as the text of x2, built from index 2, because the
        // image has no field for a base register.
        return String.format("c.lwsp %s, %d(%s)",
                rd.text(vars),
                offset.access().load().bigIntegerValue(),
                new X(new Immediate(Data.valueOf(Type.CARD(5), 2))).text(vars)
        );
    }

    @Override
    public String image(final TemporaryVariables tempVars) {
        final TempVars vars = (TempVars) tempVars;

        init(vars);
        // Bits come out most significant first: 010, offset[5], the rd image, offset[4:2],
        // offset[7:6], 10. For offset 68 (01000100) the offset fields are 0, 001 and 01.
        return String.format("010%s%s%s%s10",
                offset.access().bitField(5, 5).load().toString(),
                rd.image(vars),
                offset.access().bitField(4, 2).load().toString(),
                offset.access().bitField(7, 6).load().toString()); // c_op = c_lwsp
    }

    @Override
    public void action(ProcessingElement procElem, TemporaryVariables tempVars) {
        final PE pe = (PE) procElem;
        final TempVars vars = (TempVars) tempVars;

        // offset[7:2] is zero-extended to 12 bits and shifted left by 2, so 68 becomes 17 and then
        // 68 again. Since init already required the low bits to be zero, the lw immediate equals
        // the printed offset.
        init(vars);
        // RVC: C.LWSP rd, offset[7:2](x2)
        new lw
        (rd,
        new X(new Immediate(Data.valueOf(Type.CARD(5), 2))),
        new Immediate(
                Data.zeroExtend(
                        Type.CARD(12), offset.access().bitField(7, 2).load()
                ).shiftLeft(Data.valueOf(Type.CARD(12), 2)))
        )
        .execute(pe, vars);
    }
}
