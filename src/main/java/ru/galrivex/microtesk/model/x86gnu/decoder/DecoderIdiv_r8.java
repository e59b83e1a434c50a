/*
 * Decodes the idiv_r8 operation: a 16-bit image made of the 13-bit fragment 1111011011111 and a
 * register field that DecoderR8 decodes. get() creates one instance on first use and reuses it.
 * decode resets the read position, checks the fragment, reads the register and returns an idiv_r8,
 * or null if any step fails.
 */
package ru.galrivex.microtesk.model.x86gnu.decoder;

import ru.galrivex.fortress.data.types.bitvector.BitVector;
import ru.galrivex.microtesk.model.decoder.DecoderItem;
import ru.galrivex.microtesk.model.decoder.DecoderResult;
import ru.galrivex.microtesk.model.x86gnu.mode.R8;
import ru.galrivex.microtesk.model.x86gnu.op.idiv_r8;

public final class DecoderIdiv_r8 extends DecoderItem
{
    private static DecoderIdiv_r8 instance = null;

    public static DecoderIdiv_r8 get()
    {
        if (null == instance) instance = new DecoderIdiv_r8();
        return instance;
    }

    private DecoderIdiv_r8()
    {
        // The patterns differ from idiv_r16 only in bit 8, which is 0 here and 1 there. That
        // single bit is what separates the 8-bit register form from the 16-bit one.
        super(16, true, "1111011011111000", "1111111111111000");
    }

    @Override
    public DecoderResult decode(BitVector img)
    {
        if (!isOpcMatch(img)) return null;

        BitVector image = img.field(0, getMaxImageSize() - 1);

        resetPosition();

        R8 op1 = null;

        if (!matchNextOpc(image, BitVector.valueOf("1111011011111", 2, 13))) return null;

        if (null == (op1 = (R8) readNextPrimitive(image, DecoderR8.get()))) return null;

        return newResult(new idiv_r8(op1));
    }
}
