/*
 * Decodes the adrp word into an adrp operation made of a REG destination and a 21-bit offset. It
 * works the same way as DecoderAdr: bits 30..29 go to imm21[1:0], bits 23..5 go to imm21[20:2], rd
 * comes from the low five bits, and the assembled value is decoded again after a reset. The
 * differences are bit 31 being 1 and the use of DecoderBRANCH_OFFSET_IMM21_PAGE for the second
 * decode.
 */
package ru.galrivex.microtesk.model.armv8.decoder;

import ru.galrivex.fortress.data.types.bitvector.BitVector;
import ru.galrivex.microtesk.model.Immediate;
import ru.galrivex.microtesk.model.IsaPrimitive;
import ru.galrivex.microtesk.model.armv8.mode.REG;
import ru.galrivex.microtesk.model.armv8.op.adrp;
import ru.galrivex.microtesk.model.data.Type;
import ru.galrivex.microtesk.model.decoder.DecoderItem;
import ru.galrivex.microtesk.model.decoder.DecoderResult;

// adrp. Name adrp

public final class DecoderAdrp extends DecoderItem {
    private static DecoderAdrp instance = null;

    public static DecoderAdrp get() {
        if (null == instance) {
            instance = new DecoderAdrp();
        }
        return instance;
    }

    private DecoderAdrp() {
        // This pattern differs from adr's only in bit 31. The two words share the same fixed bits
        // 28..24 (10000).
        super(32, true, "10010000000000000000000000000000", "10011111000000000000000000000000");
    }

    @Override
    public DecoderResult decode(final BitVector img) {
        if (!isOpcMatch(img)) return null; // Empty result (unknown instruction)
        final BitVector image = img.field(0, getMaxImageSize() - 1);
        resetPosition();

        REG rd = null;
        // Starts as a raw Immediate and is later replaced by whatever the page offset decoder
        // returns.
        IsaPrimitive imm21 = null;
        // Constant (unconditional) opcode  "1" : 1
        if (!matchNextOpc(image, BitVector.valueOf("1", 2, 1))) return null;
        // assemble immediate
        // imm21[1:0] = bits[30:29]; imm21[20:2] = bits[23:5];
        imm21 = new Immediate(Type.CARD(21));
        // Stores bits 30..29 into bits 1..0 of imm21. Writing the low field first does not affect
        // the later write into bits 20..2.
        imm21.access().bitField(1, 0).store(
                readNextImmediate(image, Type.CARD(2)).access());

        // Constant (unconditional) opcode  "10000" : 5
        if (!matchNextOpc(image, BitVector.valueOf("10000", 2, 5))) return null;
        // The 19-bit field from bits 23..5 fills imm21[20:2]. For example, bits 30..29 = 01 with
        // bits 23..5 = 2 give imm21 = (2 << 2) | 1 = 9.
        imm21.access().bitField(20, 2).store(
                readNextImmediate(image, Type.CARD(19)).access());
        // destination register type
        rd = (REG) readNextPrimitive(image, DecoderREG.get());
        if (null == rd) return null;

        // The reset is needed because the read position is still at the end of the 32-bit image.
        resetPosition();
        imm21 = readNextPrimitive(imm21.access().load().getRawData(),
                DecoderBRANCH_OFFSET_IMM21_PAGE.get());
        if (null == imm21) return null;
        // The operation gets the decoded primitive, not the assembled Immediate, because imm21 was
        // overwritten above.
        return newResult(new adrp(rd, imm21));
    }
}
