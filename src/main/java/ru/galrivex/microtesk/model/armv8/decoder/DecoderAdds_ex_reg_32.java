/*
 * Decodes the 32-bit adds (extended register) word into an adds_ex_reg_32 operation with REG_32
 * operands rd, rn and rm plus the option and imm3 immediates. It follows DecoderAdds_ex_reg step
 * by step: a reset, an 11-bit constant check at bits 31..21, then rm, option, imm3, rn and rd from
 * high bits to low. It differs only in the leading bit and in using DecoderREG_32 for the
 * registers.
 */
package ru.galrivex.microtesk.model.armv8.decoder;

import ru.galrivex.fortress.data.types.bitvector.BitVector;
import ru.galrivex.microtesk.model.Immediate;
import ru.galrivex.microtesk.model.armv8.mode.REG_32;
import ru.galrivex.microtesk.model.armv8.op.adds_ex_reg_32;
import ru.galrivex.microtesk.model.data.Type;
import ru.galrivex.microtesk.model.decoder.DecoderItem;
import ru.galrivex.microtesk.model.decoder.DecoderResult;

// adds (extended register, 32). Name adds_ex_reg_32

public final class DecoderAdds_ex_reg_32 extends DecoderItem {
    private static DecoderAdds_ex_reg_32 instance = null;

    public static DecoderAdds_ex_reg_32 get() {
        if (null == instance) {
            instance = new DecoderAdds_ex_reg_32();
        }
        return instance;
    }

    private DecoderAdds_ex_reg_32() {
        // Same as the 64-bit pattern except that bit 31 is 0, so the leading bit alone separates
        // these two decoders.
        super(32, true, "00101011001000000000000000000000", "11111111111000000000000000000000");
    }

    @Override
    public DecoderResult decode(final BitVector img) {
        if (!isOpcMatch(img)) return null; // Empty result (unknown instruction)
        final BitVector image = img.field(0, getMaxImageSize() - 1);
        resetPosition();

        REG_32 rd = null;
        REG_32 rn = null;
        REG_32 rm = null;
        Immediate option = null;
        Immediate imm3 = null;
        // Constant (unconditional) opcode  "0" : 1
        if (!matchNextOpc(image, BitVector.valueOf("0", 2, 1))) return null;
        // Constant (unconditional) opcode  "0101011001" : 10
        if (!matchNextOpc(image, BitVector.valueOf("0101011001", 2, 10))) return null;
        // 32-bit source general-purpose register type REG_32
        rm = (REG_32) readNextPrimitive(image, DecoderREG_32.get());
        // Bits 20..16. The layout 1+10+5+3+3+5+5 adds up to 32 only if each register read takes
        // five bits.
        if (null == rm) return null;
        // option, 3 bits CARD3 type
        option = readNextImmediate(image, Type.CARD(3));
        // imm3, 3 bits CARD3 type
        imm3 = readNextImmediate(image, Type.CARD(3));
        // 32-bit source general-purpose register type REG_32
        rn = (REG_32) readNextPrimitive(image, DecoderREG_32.get());
        if (null == rn) return null;
        // 32-bit destination general-purpose register type REG_32
        rd = (REG_32) readNextPrimitive(image, DecoderREG_32.get());
        if (null == rd) return null;
        // A result is produced only after all three registers have decoded. A failure at rn or rd
        // discards the registers already read.
        return newResult(new adds_ex_reg_32(rd, rn, rm, option, imm3));
    }
}
