/*
 * Recognizes a 32-bit instruction word that fits the add (shifted register, 32) pattern and builds
 * an add_sh_reg_32 operation from three REG_32 operands and the shift and imm6 immediates. get()
 * hands out one shared decoder. decode resets the inherited read position and then reads fields
 * from the most significant bit downward, so the order of the reads in decode is the bit layout. A
 * failed constant check or a missing register ends decoding with null.
 */
package ru.galrivex.microtesk.model.armv8.decoder;

import ru.galrivex.fortress.data.types.bitvector.BitVector;
import ru.galrivex.microtesk.model.Immediate;
import ru.galrivex.microtesk.model.armv8.mode.REG_32;
import ru.galrivex.microtesk.model.armv8.op.add_sh_reg_32;
import ru.galrivex.microtesk.model.data.Type;
import ru.galrivex.microtesk.model.decoder.DecoderItem;
import ru.galrivex.microtesk.model.decoder.DecoderResult;

// add (shifted register, 32). Name add_sh_reg_32

public final class DecoderAdd_sh_reg_32 extends DecoderItem {
    private static DecoderAdd_sh_reg_32 instance = null;

    /**
     * Creates the decoder on the first call and returns that same object after that, so every
     * caller shares its read position.
     */
    public static DecoderAdd_sh_reg_32 get() {
        if (null == instance) {
            instance = new DecoderAdd_sh_reg_32();
        }
        return instance;
    }

    private DecoderAdd_sh_reg_32() {
        // The second string has 1s at exactly the bits that decode later compares with constants,
        // namely 31..24 and 21. Bits 23..22 are left free for shift.
        super(32, true, "00001011000000000000000000000000", "11111111001000000000000000000000");
    }

    @Override
    public DecoderResult decode(final BitVector img) {
        if (!isOpcMatch(img)) return null; // Empty result (unknown instruction)
        // Only the low getMaxImageSize() bits are decoded, so a wider image is cut to bits 0..31
        // before any field is read.
        final BitVector image = img.field(0, getMaxImageSize() - 1);
        // Must come before the first read so that reading starts again at bit 31 and does not
        // continue from where the previous decode stopped.
        resetPosition();

        REG_32 rd = null;
        REG_32 rn = null;
        REG_32 rm = null;
        Immediate shift = null;
        Immediate imm6 = null;
        // Constant (unconditional) opcode  "0" : 1
        if (!matchNextOpc(image, BitVector.valueOf("0", 2, 1))) return null;
        // Constant (unconditional) opcode  "0001011" : 7
        if (!matchNextOpc(image, BitVector.valueOf("0001011", 2, 7))) return null;
        // shift type CARD 2
        shift = readNextImmediate(image, Type.CARD(2));
        // Constant (unconditional) opcode  "0" : 1
        if (!matchNextOpc(image, BitVector.valueOf("0", 2, 1))) return null;
        // source general-purpose register 32-bit
        rm = (REG_32) readNextPrimitive(image, DecoderREG_32.get());
        // The field widths add up to 32: 1+7 for the opcode, 2 for shift, 1 constant, 6 for imm6,
        // and the three register reads share the remaining 15 bits.
        if (null == rm) return null;
        // immediate type CARD6
        imm6 = readNextImmediate(image, Type.CARD(6));
        // source general-purpose register 32-bit
        rn = (REG_32) readNextPrimitive(image, DecoderREG_32.get());
        if (null == rn) return null;
        // destination general-purpose register 32-bit
        rd = (REG_32) readNextPrimitive(image, DecoderREG_32.get());
        if (null == rd) return null;
        // shift can only hold 0..3 and imm6 only 0..63, because both are read as unsigned values
        // of that width.
        return newResult(new add_sh_reg_32(rd, rn, rm, shift, imm6));
    }
}
