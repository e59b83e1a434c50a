/*
 * Models the compressed bitwise OR: an operation on two registers restricted to x8–x15. It prints
 * "c.or rd, rs2", packs the low three bits of each register index into a 16-bit binary string, and
 * executes as or rd, rd, rs2. The Info factory builds a bare c_or and its "#root" shortcut wraps
 * one in an instruction16. syntax, image and action all run init first, so the register checks run
 * before any output.
 */
package ru.galrivex.microtesk.model.riscv.op;

import java.util.Map;

import ru.galrivex.microtesk.model.Execution;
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

// C.OR: 16-bit opcode: 3-bit rs2 and rd : { 3'b000, .. , 3'b111 } ==>  { x8, .. , x15 }
public final class c_or extends IsaPrimitive {

    // RVC: C.OR rd, rs2
    // Syntax: or rd, rs1, rs2
    // GO TO `or` ACTION

    // c.or: 100011, rd << 7, 10, rs2 << 2, 01


    private final static class Info_instruction16 extends IsaPrimitiveInfoAnd {
        Info_instruction16() {
            super(IsaPrimitiveKind.OP, "c_or",
                    instruction16.class, null);

            addArgument("rd", X.INFO);
            addArgument("rs2", X.INFO);
        }

        @Override
        public IsaPrimitive create(final Map<String, IsaPrimitive> args) {
            final X rd = (X) getArgument("rd", args);
            final X rs2 = (X) getArgument("rs2", args);

            return new instruction16(new c_or(rd, rs2));
        }
    }

    private final static class Info extends IsaPrimitiveInfoAnd {
        Info() {
            super(IsaPrimitiveKind.OP, "c_or",
                    c_or.class, null);

            addArgument("rd", X.INFO);
            addArgument("rs2", X.INFO);

            addShortcut(new Info_instruction16(), new String[]{"#root"});
        }

        @Override
        public IsaPrimitive create(final Map<String, IsaPrimitive> args) {
            final X rd = (X) getArgument("rd", args);
            final X rs2 = (X) getArgument("rs2", args);

            return new c_or(rd, rs2);
        }
    }

    public final static IsaPrimitiveInfoAnd INFO = new Info();

    public final X rd;
    public final X rs2;

    public c_or(final X rd, final X rs2) {
        this.rd = rd;
        this.rs2 = rs2;

        addArgument("rd", rd);
        addArgument("rs2", rs2);
    }

    @Override
    public void init(final TemporaryVariables tempVars) {
        final TempVars vars = (TempVars) tempVars;
        // Bits 4..3 of the index must be 01, which holds exactly for indices 8 to 15: x10 is 01010
        // and passes, while x16 is 10000 and fails.
        Execution.assertion(
                rd.i.access().bitField(4, 3).load().equals(
                        Data.valueOf(Type.CARD(2), 1)),
                "C.OR: 16-bit opcode: only registers x8-x15 are allowed!"
        );
        Execution.assertion(
                rs2.i.access().bitField(4, 3).load().equals(
                        Data.valueOf(Type.CARD(2), 1)),
                "C.OR: 16-bit opcode: only registers x8-x15 are allowed!"
        );
    }

    @Override
    public String syntax(final TemporaryVariables tempVars) {
        final TempVars vars = (TempVars) tempVars;

        init(vars);
        return String.format("c.or %s, %s",
                rd.text(vars),
                rs2.text(vars));
    }

    @Override
    public String image(final TemporaryVariables tempVars) {
        final TempVars vars = (TempVars) tempVars;

        init(vars);

        // Only the low three bits of each index are emitted, so x8 encodes as 000 and x15 as 111.
        // With 100011, 10 and 01 around them the string is 16 bits; rd x9 and rs2 x12 give 100011
        // 001 10 100 01.
        return String.format("100011%3s10%3s01",
                rd.i.access().bitField(2, 0).load().toString(),
                rs2.i.access().bitField(2, 0).load().toString()); // c_op = c_or
    }

    @Override
    public void action(ProcessingElement procElem, TemporaryVariables tempVars) {
        final PE pe = (PE) procElem;
        final TempVars vars = (TempVars) tempVars;

        init(vars);

        // rd is passed as both the destination and the first source, so rd OR rs2 is written back
        // to rd; 0b0101 OR 0b0011 leaves 0b0111 in rd.
        new or
        (rd,  rd, rs2)
        .execute(pe, vars);
    }
}
