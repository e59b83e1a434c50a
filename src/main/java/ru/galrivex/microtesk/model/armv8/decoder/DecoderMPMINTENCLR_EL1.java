/*
 * Recognizes the single fixed 15-bit image of MPMINTENCLR_EL1 and returns a result wrapping a new
 * mode object, or null on a mismatch. The decoder is a lazily created shared instance. decode
 * applies the inherited opcode check, resets the position and then matches five fixed fields in
 * order.
 */
package ru.galrivex.microtesk.model.armv8.decoder;

import ru.galrivex.fortress.data.types.bitvector.BitVector;
import ru.galrivex.microtesk.model.armv8.mode.MPMINTENCLR_EL1;
import ru.galrivex.microtesk.model.decoder.DecoderItem;
import ru.galrivex.microtesk.model.decoder.DecoderResult;

public final class DecoderMPMINTENCLR_EL1 extends DecoderItem
{
    private static DecoderMPMINTENCLR_EL1 instance = null;

    public static DecoderMPMINTENCLR_EL1 get()
    {
        if (null == instance)
            instance = new DecoderMPMINTENCLR_EL1();
        return instance;
    }

    private DecoderMPMINTENCLR_EL1()
    {
        super(15, true, "100010011110010", "111111111111111");
    }

    @Override
    public DecoderResult decode(BitVector img)
    {
        if (!isOpcMatch(img)) return null;
        final BitVector image = img.field(0, getMaxImageSize() - 1);
        resetPosition();
        if (!matchNextOpc(image, BitVector.valueOf("1",2,1))) return null;
        // Unlike the _EL0 decoders alongside it, this one expects "000" rather than "011" as the
        // second field.
        if (!matchNextOpc(image, BitVector.valueOf("000",2,3))) return null;
        if (!matchNextOpc(image, BitVector.valueOf("1001",2,4))) return null;
        if (!matchNextOpc(image, BitVector.valueOf("1110",2,4))) return null;
        if (!matchNextOpc(image, BitVector.valueOf("010",2,3))) return null;
        return newResult(new MPMINTENCLR_EL1());
    }
}
