/*
 * Decodes the 32-bit adds (shifted register) word into an adds_sh_reg_32 operation with REG_32
 * operands rd, rn and rm plus the shift and imm6 immediates. The layout and order match
 * DecoderAdds_sh_reg: a reset, 1+7 opcode bits, the 2-bit shift, a constant 0 at bit 21, rm, imm6,
 * rn and rd, read from bit 31 downward. The differences are the leading 0 and the use of
 * DecoderREG_32 for all three registers. Null comes back on the first constant that fails to match
 * or the first register that fails to decode.
 */
package ru.galrivex.microtesk.model.armv8.decoder;

import ru.galrivex.fortress.data.types.bitvector.BitVector;
import ru.galrivex.microtesk.model.Immediate;
import ru.galrivex.microtesk.model.armv8.mode.REG_32;
import ru.galrivex.microtesk.model.armv8.op.adds_sh_reg_32;
import ru.galrivex.microtesk.model.data.Type;
import ru.galrivex.microtesk.model.decoder.DecoderItem;
import ru.galrivex.microtesk.model.decoder.DecoderResult;

// adds (shifted register, 32). Name adds_sh_reg_32

public final class DecoderAdds_sh_reg_32 extends DecoderItem {
    private static DecoderAdds_sh_reg_32 instance = null;

    public static DecoderAdds_sh_reg_32 get() {
        if (null == instance) {
            instance = new DecoderAdds_sh_reg_32();
        }
        return instance;
    }

    private DecoderAdds_sh_reg_32() {
        // Bit 31 is 0 and bit 21 is 0. The first separates this decoder from DecoderAdds_sh_reg,
        // the second from DecoderAdds_ex_reg_32, which has the same top eight bits.
        super(32, true, "00101011000000000000000000000000", "11111111001000000000000000000000");
    }

    @Override
    public DecoderResult decode(final BitVector img) {
        if (!isOpcMatch(img)) return null; // Empty result (unknown instruction)
        final BitVector image = img.field(0, getMaxImageSize() - 1);
        resetPosition();

        REG_32 rd = null;
        REG_32 rn = null;
        REG_32 rm = null;
        Immediate shift = null;
        Immediate imm6 = null;
        // Constant (unconditional) opcode  "0" : 1
        if (!matchNextOpc(image, BitVector.valueOf("0", 2, 1))) return null;
        // Constant (unconditional) opcode  "0101011" : 7
        if (!matchNextOpc(image, BitVector.valueOf("0101011", 2, 7))) return null;
        // shift type CARD 2
        shift = readNextImmediate(image, Type.CARD(2));
        // Constant (unconditional) opcode  "0" : 1
        if (!matchNextOpc(image, BitVector.valueOf("0", 2, 1))) return null;
        // source 32-bit general-purpose register type REG_32
        rm = (REG_32) readNextPrimitive(image, DecoderREG_32.get());
        if (null == rm) return null;
        // immediate type CARD6
        imm6 = readNextImmediate(image, Type.CARD(6));
        // source 32-bit general-purpose register type REG_32
        rn = (REG_32) readNextPrimitive(image, DecoderREG_32.get());
        if (null == rn) return null;
        // destination 32-bit general-purpose register type REG_32
        rd = (REG_32) readNextPrimitive(image, DecoderREG_32.get());
        if (null == rd) return null;
        // All operands come from the same 32-bit image, and every register read must succeed
        // before the operation is built.
        return newResult(new adds_sh_reg_32(rd, rn, rm, shift, imm6));
    }
}
