/*
 * Decodes the adr word into an adr operation made of a REG destination and a 21-bit offset. The
 * offset is split in the encoding, so decode assembles it in two steps: bits 30..29 become
 * imm21[1:0] and bits 23..5 become imm21[20:2]. After rd has been read, the position is reset and
 * the assembled 21-bit value is decoded a second time through DecoderBRANCH_OFFSET_IMM21. The
 * result of that second decode replaces imm21.
 */
package ru.galrivex.microtesk.model.armv8.decoder;

import ru.galrivex.fortress.data.types.bitvector.BitVector;
import ru.galrivex.microtesk.model.Immediate;
import ru.galrivex.microtesk.model.IsaPrimitive;
import ru.galrivex.microtesk.model.armv8.mode.REG;
import ru.galrivex.microtesk.model.armv8.op.adr;
import ru.galrivex.microtesk.model.data.Type;
import ru.galrivex.microtesk.model.decoder.DecoderItem;
import ru.galrivex.microtesk.model.decoder.DecoderResult;

// adr. Name adr

public final class DecoderAdr extends DecoderItem {
    private static DecoderAdr instance = null;

    public static DecoderAdr get() {
        if (null == instance) {
            instance = new DecoderAdr();
        }
        return instance;
    }

    private DecoderAdr() {
        // The mask fixes bit 31 and bits 28..24 and leaves bits 30..29 free, because those hold
        // the low two bits of the offset.
        super(32, true, "00010000000000000000000000000000", "10011111000000000000000000000000");
    }

    @Override
    public DecoderResult decode(final BitVector img) {
        if (!isOpcMatch(img)) return null; // Empty result (unknown instruction)
        final BitVector image = img.field(0, getMaxImageSize() - 1);
        resetPosition();

        REG rd = null;
        // Declared as IsaPrimitive rather than Immediate so that the same variable can later hold
        // the primitive returned by the second decode.
        IsaPrimitive imm21 = null;
        // Constant (unconditional) opcode  "0" : 1
        if (!matchNextOpc(image, BitVector.valueOf("0", 2, 1))) return null;
        // assemble immediate
        // imm21[1:0] = bits[30:29]; imm21[20:2] = bits[23:5];
        imm21 = new Immediate(Type.CARD(21));
        // The first two bits read after bit 31 are bits 30..29. They are stored in the low end of
        // imm21.
        imm21.access().bitField(1, 0).store(
                readNextImmediate(image, Type.CARD(2)).access());

        // Constant (unconditional) opcode  "10000" : 5
        if (!matchNextOpc(image, BitVector.valueOf("10000", 2, 5))) return null;
        // The 19 bits 23..5 fill imm21[20:2]. For example, bits 30..29 = 11 with bits 23..5 = 1
        // give imm21 = (1 << 2) | 3 = 7.
        imm21.access().bitField(20, 2).store(
                readNextImmediate(image, Type.CARD(19)).access());
        // destination register type
        rd = (REG) readNextPrimitive(image, DecoderREG.get());
        if (null == rd) return null;

        // The position is at bit 0 of the instruction at this point. It has to be reset, or the
        // read from the new 21-bit vector would not start at its top.
        resetPosition();
        imm21 = readNextPrimitive(imm21.access().load().getRawData(),
                DecoderBRANCH_OFFSET_IMM21.get());
        // A null from the offset decoder discards the rd already read and yields no instruction.
        if (null == imm21) return null;
        return newResult(new adr(rd, imm21));
    }
}
