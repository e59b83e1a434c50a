/*
 * Models a RISC-V load of a halfword with zero extension. It has the same shape as the signed
 * halfword load: operands rd, rs1 and a 12-bit offset, text and encoding output, and a load
 * carried out against the processing element's memory. Info builds instances from named arguments
 * and registers a "#root" shortcut that yields the op wrapped in an instruction. The load passes
 * the address, bit offset and half through shared TempVars fields in a fixed order. Only the final
 * extension of the half into rd differs from the signed load.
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
import ru.galrivex.microtesk.model.memory.Location;
import ru.galrivex.microtesk.model.riscv.PE;
import ru.galrivex.microtesk.model.riscv.TempVars;
import ru.galrivex.microtesk.model.riscv.TypeDefs;
import ru.galrivex.microtesk.model.riscv.mode.X;

public final class lhu extends IsaPrimitive {
    public final X rd;
    public final X rs1;
    public final Immediate imm;

    public lhu(final X rd, final X rs1, final Immediate imm) {
        this.rd = rd;
        this.rs1 = rs1;
        this.imm = imm;
        addArgument("rd", this.rd);
        addArgument("rs1", this.rs1);
        addArgument("imm", this.imm);
    }

    /**
     * The imm operand is CARD(12), so any sign comes from action's extension and not from the
     * operand type.
     */
    private final static class Info extends IsaPrimitiveInfoAnd {
        Info() {
            super(IsaPrimitiveKind.OP, "lhu", lhu.class, null);
            addArgument("rd", X.INFO);
            addArgument("rs1", X.INFO);
            addArgument("imm", Type.CARD(12));
            addShortcut(new Info_instruction(), new String[] { "#root" });
        }

        @Override
        public IsaPrimitive create(final Map<String,IsaPrimitive> arguments) {
            final X rd = (X) getArgument("rd", arguments);
            final X rs1 = (X) getArgument("rs1", arguments);
            final Immediate imm = (Immediate) getArgument("imm", arguments);
            return new lhu(rd, rs1, imm);
        }
    }

    public static final IsaPrimitiveInfoAnd INFO = new Info();

    @Override
    public String syntax(final TemporaryVariables temp) {
        final TempVars tmp = (TempVars) temp;
        // Prints the destination first, then the offset with the base register in parentheses
        // after it.
        return String.format("lhu %s, %s(%s)",
        rd.text(tmp),
        new print_imm12(imm).text(tmp),
        rs1.text(tmp));
    }

    @Override
    public String image(final TemporaryVariables temp) {
        final TempVars tmp = (TempVars) temp;
        // The encoding is immediate, rs1, funct3 101, rd and opcode 0000011, with rs1 and rd
        // inserted at whatever width their images have.
        return String.format("%12s%s101%s0000011",
        imm.access().load().toString(),
        rs1.image(tmp),
        rd.image(tmp));
    }

    @Override
    public void action(final ProcessingElement pe, final TemporaryVariables temp) {
        final PE tmp__pe = (PE) pe;
        final TempVars tmp = (TempVars) temp;
        // Base plus the sign-extended offset; e.g. rs1 = 0x2000 with offset field 0xFFE gives
        // address 0x1FFE.
        tmp.tmp_address.access().store(rs1.access(tmp__pe, tmp).load().add(Data.signExtend(TypeDefs.XWORD, imm.access().load())));
        // Only byte position 3 makes the half cross into the next four-byte word of MEM; positions
        // 0 to 2 are read from one word.
        if (!tmp.tmp_address.access().bitField(1, 0).load().equals(Data.valueOf(Type.CARD(2), 3L))) {
            // For address 0x1FFE the low bits are 2, so the offset is 16 and bits 31..16 of word
            // 0x7FF are read; the 5-bit type holds at most 31, which is enough for positions 0 to
            // 2.
            tmp.tmp_bit_offset.access()
            .store(Data.zeroExtend(Type.CARD(5), tmp.tmp_address.access().bitField(1, 0).load()).multiply(Data.valueOf(Type.CARD(5), 8L)));
            tmp.tmp_half.access()
            .store(tmp__pe.MEM.access((tmp.tmp_address.access().load().shiftRight(Data.valueOf(TypeDefs.XWORD, 2L))))
            .bitField(tmp.tmp_bit_offset.access().load().add(Data.valueOf(Type.CARD(5), 15L)), tmp.tmp_bit_offset.access().load()).load());
        } else {
            // At position 3 the half is bits 31..24 of the addressed word plus bits 7..0 of the
            // following word, with the following word's byte given to concat first.
            tmp.tmp_half.access()
            .store(Location.concat(tmp__pe.MEM.access((tmp.tmp_address.access().load().shiftRight(Data.valueOf(TypeDefs.XWORD, 2L))).add(Data.valueOf(TypeDefs.XWORD, 1L))).bitField(7, 0),
            tmp__pe.MEM.access((tmp.tmp_address.access().load().shiftRight(Data.valueOf(TypeDefs.XWORD, 2L)))).bitField(31, 24)));
        }
        // Zero extension means a loaded 0x8000 stays positive, 32768, in rd; this is the only step
        // that differs from the signed load.
        rd.access(tmp__pe, tmp).store(Data.zeroExtend(TypeDefs.XWORD, tmp.tmp_half.access().load()));
    }

    /**
     * Builds the unsigned load and wraps it in an instruction, matching the operand list declared
     * in Info.
     */
    private final static class Info_instruction extends IsaPrimitiveInfoAnd {
        Info_instruction() {
            super(IsaPrimitiveKind.OP, "lhu", instruction.class, null);
            addArgument("rd", X.INFO);
            addArgument("rs1", X.INFO);
            addArgument("imm", Type.CARD(12));
        }

        @Override
        public IsaPrimitive create(final Map<String,IsaPrimitive> arguments) {
            final X rd = (X) getArgument("rd", arguments);
            final X rs1 = (X) getArgument("rs1", arguments);
            final Immediate imm = (Immediate) getArgument("imm", arguments);
            return new instruction(new lhu(rd, rs1, imm));
        }

    }
}
