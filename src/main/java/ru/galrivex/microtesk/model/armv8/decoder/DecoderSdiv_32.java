/*
 * Decodes a 32-bit image into an sdiv_32 operation whose three operands are REG_32, returning null
 * as soon as a literal or register field fails. The layout matches DecoderSdiv except that the
 * leading bit must be 0 rather than 1, so the first literal match keeps any word from passing both
 * decoders.
 */
package ru.galrivex.microtesk.model.armv8.decoder;

import ru.galrivex.fortress.data.types.bitvector.BitVector;
import ru.galrivex.microtesk.model.armv8.mode.REG_32;
import ru.galrivex.microtesk.model.armv8.op.sdiv_32;
import ru.galrivex.microtesk.model.decoder.DecoderItem;
import ru.galrivex.microtesk.model.decoder.DecoderResult;

//***************************************************************************
//   sdiv_32
//***************************************************************************

public final class DecoderSdiv_32 extends DecoderItem {
    private static DecoderSdiv_32 instance = null;

    public static DecoderSdiv_32 get () {
        if (null == instance)
            instance = new DecoderSdiv_32();
        return instance;
    }

    private DecoderSdiv_32 () {
        super(32, true, "00011010110000000000110000000000", "11111111111000001111110000000000");
    }

    @Override
    public DecoderResult decode(BitVector img) {
        if (!isOpcMatch(img))
            return null;
        BitVector image = img.field(0, getMaxImageSize() - 1);
        // The cursor used by matchNextOpc and readNextPrimitive is rewound here, so each call
        // starts reading again at the leading bit of this shared singleton's input.
        resetPosition();
        REG_32 rd = null;
        REG_32 rn = null;
        REG_32 rm = null;

        if (!matchNextOpc(image, BitVector.valueOf("0", 2, 1))) return null;
        if (!matchNextOpc(image, BitVector.valueOf("0011010110", 2, 10))) return null;
        rm = (REG_32)readNextPrimitive(image, DecoderREG_32.get());
        if (null == rm) return null;
        if (!matchNextOpc(image, BitVector.valueOf("00001", 2, 5))) return null;
        if (!matchNextOpc(image, BitVector.valueOf("1", 2, 1))) return null;
        rn = (REG_32)readNextPrimitive(image, DecoderREG_32.get());
        if (null == rn) return null;
        rd = (REG_32)readNextPrimitive(image, DecoderREG_32.get());
        if (null == rd) return null;
        return newResult(new sdiv_32(rd, rn, rm));
    }

}
