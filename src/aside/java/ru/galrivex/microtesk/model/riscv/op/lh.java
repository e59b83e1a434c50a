/*
 * Models a RISC-V load of a halfword with sign extension. An instance holds the destination
 * register, the base register and a 12-bit offset. It can print itself as assembly text, build its
 * 32-bit encoding as a bit string, and perform the load against the processing element's memory.
 * The nested Info lists the operands and builds instances from an argument map. Info also
 * registers a "#root" shortcut through Info_instruction, which builds the same op already wrapped
 * in an instruction. action passes the address, bit offset and loaded half through shared TempVars
 * fields, and each step reads what the step before it stored.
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

public final class lh extends IsaPrimitive {
    public final X rd;
    public final X rs1;
    public final Immediate imm;

    public lh(final X rd, final X rs1, final Immediate imm) {
        this.rd = rd;
        this.rs1 = rs1;
        this.imm = imm;
        addArgument("rd", this.rd);
        addArgument("rs1", this.rs1);
        addArgument("imm", this.imm);
    }

    /**
     * Declares the operands rd, rs1 and imm, which create then reads back by name; the immediate
     * is an unsigned 12-bit field and gets its sign only when action extends it.
     */
    private final static class Info extends IsaPrimitiveInfoAnd {
        Info() {
            super(IsaPrimitiveKind.OP, "lh", lh.class, null);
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
            return new lh(rd, rs1, imm);
        }
    }

    public static final IsaPrimitiveInfoAnd INFO = new Info();

    @Override
    public String syntax(final TemporaryVariables temp) {
        final TempVars tmp = (TempVars) temp;
        // The offset, rendered through print_imm12, comes before the base register in parentheses,
        // which is the usual load form.
        return String.format("lh %s, %s(%s)",
            rd.text(tmp),
            new print_imm12(imm).text(tmp),
            rs1.text(tmp));
    }

    @Override
    public String image(final TemporaryVariables temp) {
        final TempVars tmp = (TempVars) temp;
        // Fields run from bit 31 down: 12 immediate bits, a 5-wide rs1 field, funct3 001, a 5-wide
        // rd field and opcode 0000011.
        return String.format("%12s%5s001%5s0000011",
            imm.access().load().toString(),
            rs1.image(tmp),
            rd.image(tmp)
            );
    }

    @Override
    public void action(final ProcessingElement pe, final TemporaryVariables temp) {
        final PE tmp__pe = (PE) pe;
        final TempVars tmp = (TempVars) temp;
        // The effective address is rs1 plus the sign-extended offset, so an offset field of 0xFFC
        // moves four bytes back from the base.
        tmp.tmp_address.access().store(rs1.access(tmp__pe, tmp).load().add(Data.signExtend(TypeDefs.XWORD, imm.access().load())));
        // Memory is indexed by the address shifted right by two, so each index is a four-byte
        // word; a half that starts at byte 0, 1 or 2 lies inside one word, while one that starts
        // at byte 3 runs into the next word.
        if (!tmp.tmp_address.access().bitField(1, 0).load().equals(Data.valueOf(Type.CARD(2), 3L))) {
            // The bit offset is the byte index times eight; byte 2 gives 16, so bits 31..16 are
            // read. The top bound 16+15=31 still fits the 5-bit type, but byte 3 would need
            // 24+15=39, which is why that case takes the other branch.
            tmp.tmp_bit_offset.access()
            .store(Data.zeroExtend(Type.CARD(5), tmp.tmp_address.access().bitField(1, 0).load()).multiply(Data.valueOf(Type.CARD(5), 8L)));
            tmp.tmp_half.access()
            .store(tmp__pe.MEM.access((tmp.tmp_address.access().load().shiftRight(Data.valueOf(TypeDefs.XWORD, 2L))))
            .bitField(tmp.tmp_bit_offset.access().load().add(Data.valueOf(Type.CARD(5), 15L)), tmp.tmp_bit_offset.access().load()).load());
        } else {
            // Straddling case, e.g. address 0x1007: bits 31..24 of word 0x401 are joined with bits
            // 7..0 of word 0x402, and the following word's byte is the first argument to concat.
            tmp.tmp_half.access()
            .store(Location.concat(tmp__pe.MEM.access((tmp.tmp_address.access().load().shiftRight(Data.valueOf(TypeDefs.XWORD, 2L))).add(Data.valueOf(TypeDefs.XWORD, 1L))).bitField(7, 0),
            tmp__pe.MEM.access((tmp.tmp_address.access().load().shiftRight(Data.valueOf(TypeDefs.XWORD, 2L)))).bitField(31, 24)));
        }
        // Sign extension to register width makes a loaded 0x8000 a negative value in rd.
        rd.access(tmp__pe, tmp).store(Data.signExtend(TypeDefs.XWORD, tmp.tmp_half.access().load()));
    }

    /**
     * Takes the same three operands as Info but returns the lh wrapped in an instruction; this is
     * the builder behind the "#root" shortcut.
     */
    private final static class Info_instruction extends IsaPrimitiveInfoAnd {
        Info_instruction() {
            super(IsaPrimitiveKind.OP, "lh", instruction.class, null);
            addArgument("rd", X.INFO);
            addArgument("rs1", X.INFO);
            addArgument("imm", Type.CARD(12));
        }

        @Override
        public IsaPrimitive create(final Map<String,IsaPrimitive> arguments) {
            final X rd = (X) getArgument("rd", arguments);
            final X rs1 = (X) getArgument("rs1", arguments);
            final Immediate imm = (Immediate) getArgument("imm", arguments);
            return new instruction(new lh(rd, rs1, imm));
        }

    }
}
