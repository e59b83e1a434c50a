/*
 * Decodes the fixed 15-bit MPMINTENSET_EL1 image into a new mode object through newResult, with
 * null for any image that fails a check. get returns one shared decoder. decode narrows the input
 * to getMaxImageSize() bits before the ordered field matches.
 */
package ru.galrivex.microtesk.model.armv8.decoder;

import ru.galrivex.fortress.data.types.bitvector.BitVector;
import ru.galrivex.microtesk.model.armv8.mode.MPMINTENSET_EL1;
import ru.galrivex.microtesk.model.decoder.DecoderItem;
import ru.galrivex.microtesk.model.decoder.DecoderResult;

public final class DecoderMPMINTENSET_EL1 extends DecoderItem
{
    private static DecoderMPMINTENSET_EL1 instance = null;

    public static DecoderMPMINTENSET_EL1 get()
    {
        if (null == instance)
            instance = new DecoderMPMINTENSET_EL1();
        return instance;
    }

    private DecoderMPMINTENSET_EL1()
    {
        // The decode fields "1", "000", "1001", "1110" and "001" join to give this opcode, which
        // differs from MPMINTENCLR_EL1 only in its last three bits.
        super(15, true, "100010011110001", "111111111111111");
    }

    @Override
    public DecoderResult decode(BitVector img)
    {
        if (!isOpcMatch(img)) return null;
        final BitVector image = img.field(0, getMaxImageSize() - 1);
        resetPosition();
        if (!matchNextOpc(image, BitVector.valueOf("1",2,1))) return null;
        if (!matchNextOpc(image, BitVector.valueOf("000",2,3))) return null;
        if (!matchNextOpc(image, BitVector.valueOf("1001",2,4))) return null;
        if (!matchNextOpc(image, BitVector.valueOf("1110",2,4))) return null;
        if (!matchNextOpc(image, BitVector.valueOf("001",2,3))) return null;
        return newResult(new MPMINTENSET_EL1());
    }
}
