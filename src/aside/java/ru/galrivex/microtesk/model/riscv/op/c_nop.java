/*
 * Models the compressed no-op: an operation with no arguments whose init checks nothing and whose
 * text is always "c.nop". Its 16-bit image embeds the register image of x0, and its action
 * executes addi x0, x0, 0. The Info factory and its "#root" shortcut, which wraps the op in an
 * instruction16, both ignore the argument map.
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
import ru.galrivex.microtesk.model.riscv.mode.X;

public final class c_nop extends IsaPrimitive {

    // RVC: C.NOP
    // ADDI x0, x0, 0

    private final static class Info_instruction16 extends IsaPrimitiveInfoAnd {
        Info_instruction16() {
            super(IsaPrimitiveKind.OP, "c_nop",
                    instruction16.class, null);
        }

        @Override
        public IsaPrimitive create(final Map<String, IsaPrimitive> args) {
            return new instruction16(new c_nop());
        }
    }

    private final static class Info extends IsaPrimitiveInfoAnd {
        Info() {
            super(IsaPrimitiveKind.OP, "c_nop",
                    c_nop.class, null);

            addShortcut(new Info_instruction16(), new String[]{"#root"});
        }

        @Override
        public IsaPrimitive create(final Map<String, IsaPrimitive> args) {
            return new c_nop();
        }
    }

    public final static IsaPrimitiveInfoAnd INFO = new Info();

    /**
     * No fields are kept, so every c_nop instance produces the same text, image and action.
     */
    public c_nop() {
    }

    /**
     * With no operand to constrain, init only casts the variables and accepts every call.
     */
    @Override
    public void init(final TemporaryVariables tempVars) {
        final TempVars vars = (TempVars) tempVars;
    }

    @Override
    public String syntax(final TemporaryVariables tempVars) {
        final TempVars vars = (TempVars) tempVars;

        init(vars);
        return String.format("c.nop");
    }

    @Override
    public String image(final TemporaryVariables tempVars) {
        final TempVars vars = (TempVars) tempVars;

        init(vars);
        // 4 + 5 + 7 = 16 bits. The register field takes x0's image, the opcode is 01 and every other bit is zero.
        return String.format("0000%5s0000001",
                new X(new Immediate(Data.valueOf(Type.CARD(5), 0))).image(vars)); // c_op = c_nop
    }

    @Override
    public void action(ProcessingElement procElem, TemporaryVariables tempVars) {
        final PE pe = (PE) procElem;
        final TempVars vars = (TempVars) tempVars;

        init(vars);
        // The sum is written to x0, which RISC-V keeps at zero, so no register changes. The x0
        // operand is built twice, once as the destination and once as the source.
        new addi
        (new X(new Immediate(Data.valueOf(Type.CARD(5), 0))),
        new X(new Immediate(Data.valueOf(Type.CARD(5), 0))),
        new Immediate(Data.valueOf(Type.CARD(12), 0)))
        .execute(pe, vars);
    }
}
