/*
 * Models the RISC-V mulh operation, which stores the upper part of the signed product of rs1 and
 * rs2 into rd. Info declares three X register operands and builds a mulh from a name-keyed map.
 * Its "#root" shortcut yields the same op wrapped in an instruction. action widens both operands
 * to XLONG, multiplies them into the shared TempVars field tmp_rv32m, and copies bits 127..64 of
 * that field to rd, overwriting tmp_rv32m on each call.
 */
package ru.galrivex.microtesk.model.riscv.op;

import java.util.Map;

import ru.galrivex.microtesk.model.IsaPrimitive;
import ru.galrivex.microtesk.model.IsaPrimitiveInfoAnd;
import ru.galrivex.microtesk.model.IsaPrimitiveKind;
import ru.galrivex.microtesk.model.ProcessingElement;
import ru.galrivex.microtesk.model.TemporaryVariables;
import ru.galrivex.microtesk.model.data.Data;
import ru.galrivex.microtesk.model.riscv.PE;
import ru.galrivex.microtesk.model.riscv.TempVars;
import ru.galrivex.microtesk.model.riscv.TypeDefs;
import ru.galrivex.microtesk.model.riscv.mode.X;

public final class mulh extends IsaPrimitive {
    /**
     * mulh instruction: MUL
     */
    private static final class Info extends IsaPrimitiveInfoAnd {
        Info() {
            super(IsaPrimitiveKind.OP, "mulh", mulh.class, null);
            addArgument("rd", X.INFO);
            addArgument("rs1", X.INFO);
            addArgument("rs2", X.INFO);
            // Info_instruction, reached through "#root", returns a new instruction that wraps a
            // mulh.
            addShortcut(new Info_instruction(), "#root");

        }

        /**
         * Operands are cast to X by declared name; a mismatched entry raises a ClassCastException.
         */
        public IsaPrimitive create(final Map<String, IsaPrimitive> args) {
            final X rd = (X) getArgument("rd", args);
            final X rs1 = (X) getArgument("rs1", args);
            final X rs2 = (X) getArgument("rs2", args);
            return new mulh(rd, rs1, rs2);
        }
    }

    private static final class Info_instruction extends IsaPrimitiveInfoAnd {
        Info_instruction() {
            super(IsaPrimitiveKind.OP, "mulh", instruction.class, null);
            addArgument("rd", X.INFO);
            addArgument("rs1", X.INFO);
            addArgument("rs2", X.INFO);
        }

        public IsaPrimitive create(final Map<String, IsaPrimitive> args) {
            final X rd = (X) getArgument("rd", args);
            final X rs1 = (X) getArgument("rs1", args);
            final X rs2 = (X) getArgument("rs2", args);
            return new instruction(new mulh(rd, rs1, rs2));
        }
    }

    public static final IsaPrimitiveInfoAnd INFO = new Info();

    public final X rd;
    public final X rs1;
    public final X rs2;

    public mulh(final X rd, final X rs1, final X rs2) {
        this.rd = rd;
        this.rs1 = rs1;
        this.rs2 = rs2;
        addArgument("rd", rd);
        addArgument("rs1", rs1);
        addArgument("rs2", rs2);
    }

    public String syntax(final TemporaryVariables tempVars) {
        final TempVars tv = (TempVars) tempVars;
        return (String.format("mulh %s, %s, %s", rd.text(tv), rs1.text(tv), rs2.text(tv)));
    }

    @Override
    public String image(final TemporaryVariables tempVars) {
        final TempVars tv = (TempVars) tempVars;
        // Same R-type layout as mul, with funct7 0000001 and OP opcode 0110011; funct3 001 selects
        // mulh.
        return (String.format("0000001%s%s001%s0110011", rs2.image(tv), rs1.image(tv), rd.image(tv)));
    }

    public void action(final ProcessingElement procElem, final TemporaryVariables tempVars) {
        final PE pe = (PE) procElem;
        final TempVars tv = (TempVars) tempVars;
        // Both operands are sign-extended, so each is read as a signed value before the multiply.
        // The wide type keeps the high bits of the product from being lost.
        tv.tmp_rv32m.access().store(Data.signExtend(TypeDefs.XLONG, rs1.access(pe, tv).load())
                .multiply(Data.signExtend(TypeDefs.XLONG, rs2.access(pe, tv).load())));
        // Only the high field of the product is kept. For example, -1 times 3 is -3, whose high
        // bits are all ones, so rd receives -1.
        rd.access(pe, tv).store(tv.tmp_rv32m.access().bitField(127, 64).load());
    }
}
