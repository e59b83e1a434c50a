/*
 * Models the compressed register move: an operation on two registers, rd and rs2, that rejects x0
 * in either. It prints "c.mv rd, rs2", renders a 16-bit binary string, and executes as an add of
 * x0 and rs2 into rd. The Info factory builds a bare c_mv and its "#root" shortcut wraps one in an
 * instruction16. syntax, image and action all call init first.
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

//C.MV: rd,rs2 != 0
public final class c_mv extends IsaPrimitive {

    // RVC: C.MV rd, rs2
    // ADD rd, x0, rs2
    // rd != 0, rs2 != 0.

    private final static class Info_instruction16 extends IsaPrimitiveInfoAnd {
        Info_instruction16() {
            super(IsaPrimitiveKind.OP, "c_mv",
                    instruction16.class, null);

            addArgument("rd", X.INFO);
            addArgument("rs2", X.INFO);
        }

        @Override
        public IsaPrimitive create(final Map<String, IsaPrimitive> args) {
            final X rd = (X) getArgument("rd", args);
            final X rs2 = (X) getArgument("rs2", args);

            return new instruction16(new c_mv(rd, rs2));
        }
    }

    private final static class Info extends IsaPrimitiveInfoAnd {
        Info() {
            super(IsaPrimitiveKind.OP, "c_mv",
                    c_mv.class, null);

            addArgument("rd", X.INFO);
            addArgument("rs2", X.INFO);

            addShortcut(new Info_instruction16(), new String[]{"#root"});
        }

        @Override
        public IsaPrimitive create(final Map<String, IsaPrimitive> args) {
            final X rd = (X) getArgument("rd", args);
            final X rs2 = (X) getArgument("rs2", args);

            return new c_mv(rd, rs2);
        }
    }

    public final static IsaPrimitiveInfoAnd INFO = new Info();

    public final X rd;
    public final X rs2;

    /**
     * Arguments are registered under the same names, "rd" and "rs2", that both Info factories
     * declare.
     */
    public c_mv(final X rd, final X rs2) {
        this.rd = rd;
        this.rs2 = rs2;

        addArgument("rd", rd);
        addArgument("rs2", rs2);
    }

    @Override
    public void init(final TemporaryVariables tempVars) {
        final TempVars vars = (TempVars) tempVars;
        // Both checks compare the full 5-bit register index with 0, so only x0 is rejected, for rd
        // and rs2 alike.
        Execution.assertion(
                !rd.i.access().load().equals(Data.valueOf(Type.CARD(5), 0)),
                "C.MV: rd == 0"
        );
        Execution.assertion(
                !rs2.i.access().load().equals(Data.valueOf(Type.CARD(5), 0)),
                "C.MV: rs2 == 0"
        );
    }

    @Override
    public String syntax(final TemporaryVariables tempVars) {
        final TempVars vars = (TempVars) tempVars;

        init(vars);
        return String.format("c.mv %s, %s",
                rd.text(vars),
                rs2.text(vars));
    }

    @Override
    public String image(final TemporaryVariables tempVars) {
        final TempVars vars = (TempVars) tempVars;

        init(vars);

        // The layout is 1000, the rd image, the rs2 image, then 10, which totals 16 bits when each
        // image is five characters. %5s sets only a minimum width and does not shorten a longer
        // string.
        return String.format("1000%5s%5s10",
                rd.image(vars),
                rs2.image(vars)); // c_op = c_mv
    }

    @Override
    public void action(ProcessingElement procElem, TemporaryVariables tempVars) {
        final PE pe = (PE) procElem;
        final TempVars vars = (TempVars) tempVars;

        // Because x0 always reads as zero in RISC-V, add rd, x0, rs2 leaves rd equal to rs2; with
        // rs2 holding 7, rd gets 7.
        init(vars);
        // RVC: C.MV rd, rs2
        new add
        (rd,  new X(new Immediate(Data.valueOf(Type.CARD(5), 0))), rs2)
        .execute(pe, vars);
    }
}
