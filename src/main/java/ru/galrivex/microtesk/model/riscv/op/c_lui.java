/*
 * Models the compressed load-upper-immediate: an operation holding a destination register and a
 * 20-bit immediate. The operands are checked, printed as "c.lui rd, 0x..", packed into a 16-bit
 * binary string from the low six immediate bits, and executed by delegating to lui with the same
 * two operands. The Info factory builds a bare c_lui and its "#root" shortcut wraps one in an
 * instruction16. syntax, image and action each call init first, so all four checks run before any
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

//C.LUI is valid when immediate is not equal to zero
//C.LUI is valid when rd =/= {x0, x2}
//C.LUI requires imm to be 6-bit value sign-extended to 20 bits
public final class c_lui extends IsaPrimitive {

    // RVC: C.LUI rd, nzuimm[17]
    // C.LUI loads the non-zero 6-bit immediate field into bits 17-12 of the destination register,
    // clears the bottom 12 bits, and sign-extends bit 17 into all higher bits of the destination.
    // LUI {rd, nzimm[17:12], 12'h0}
    // imm: 20 bits, rd != (x2 || x0).

    private final static class Info_instruction16 extends IsaPrimitiveInfoAnd {
        Info_instruction16() {
            super(IsaPrimitiveKind.OP, "c_lui",
                    instruction16.class, null);

            addArgument("rd", X.INFO);
            // CARD(20) gives an unsigned 20-bit field, so a negative six-bit value has to be
            // supplied as its sign-extended pattern, such as 0xFFFE0.
            addArgument("imm", Type.CARD(20));
        }

        @Override
        public IsaPrimitive create(final Map<String, IsaPrimitive> args) {
            final X rd = (X) getArgument("rd", args);
            final Immediate imm = (Immediate) getArgument("imm", args);

            return new instruction16(new c_lui(rd, imm));
        }
    }

    private final static class Info extends IsaPrimitiveInfoAnd {
        Info() {
            super(IsaPrimitiveKind.OP, "c_lui",
                    c_lui.class, null);

            addArgument("rd", X.INFO);
            addArgument("imm", Type.CARD(20));

            addShortcut(new Info_instruction16(), new String[]{"#root"});
        }

        @Override
        public IsaPrimitive create(final Map<String, IsaPrimitive> args) {
            final X rd = (X) getArgument("rd", args);
            final Immediate imm = (Immediate) getArgument("imm", args);

            return new c_lui(rd, imm);
        }
    }

    public final static IsaPrimitiveInfoAnd INFO = new Info();

    public final X rd;
    public final Immediate imm;

    public c_lui(final X rd, final Immediate imm) {
        this.rd = rd;
        this.imm = imm;

        addArgument("rd", rd);
        addArgument("imm", imm);
    }

    @Override
    public void init(final TemporaryVariables tempVars) {
        final TempVars vars = (TempVars) tempVars;
        // An all-zero immediate is rejected even though it also satisfies the sign-extension
        // check.
        Execution.assertion(
                !imm.access().load().equals(
                        Data.valueOf(Type.CARD(20), 0)),
                "C.LUI is valid when immediate is not equal to zero");
        // The two register checks reject index 0 and index 2 separately and report the same
        // message for both.
        Execution.assertion(
                !rd.i.access().load().equals(
                        Data.valueOf(Type.CARD(5), 0)),
                "C.LUI is valid when rd =/= {x0, x2}");
        Execution.assertion(
                !rd.i.access().load().equals(
                        Data.valueOf(Type.CARD(5), 2)),
                        "C.LUI is valid when rd =/= {x0, x2}");
        // Bits 19..6 must equal bit 5 sign-extended to 14 bits, so the value is fully given by its
        // low six bits. 0x0001F passes (bit 5 is 0, upper bits all 0) and 0xFFFE0 passes (bit 5 is
        // 1, upper bits all 1), while 0x00040 fails.
        Execution.assertion(
                imm.access().bitField(19, 6).load().equals(Data.signExtend(Type.CARD(14),
                        imm.access().bitField(5,5).load())),
                "C.LUI requires imm to be 6-bit value sign-extended to 20 bits");
    }

    @Override
    public String syntax(final TemporaryVariables tempVars) {
        final TempVars vars = (TempVars) tempVars;

        init(vars);
        return String.format("c.lui %s, 0x%x",
                rd.text(vars),
                imm.access().load().bigIntegerValue(false));
    }

    @Override
    public String image(final TemporaryVariables tempVars) {
        final TempVars vars = (TempVars) tempVars;

        init(vars);
        // The layout is 011, imm[5], the rd image, imm[4:0], 01. The upper 14 bits are not stored;
        // the sign-extension check makes them recoverable from imm[5]. For 0xFFFE0 the immediate
        // fields are 1 and 00000.
        return String.format("011%1s%5s%5s01",
                imm.access().bitField(5, 5).load().toString(),
                rd.image(vars),
                imm.access().bitField(4, 0).load().toString()); // c_op = c_lui
    }

    @Override
    public void action(ProcessingElement procElem, TemporaryVariables tempVars) {
        final PE pe = (PE) procElem;
        final TempVars vars = (TempVars) tempVars;

        // After the checks, lui receives the full 20-bit immediate rather than only the six
        // encoded bits.
        init(vars);
        // RVC: C.LUI rd, nzuimm[17]
        new lui(rd, imm).execute(pe, vars);
    }
}
