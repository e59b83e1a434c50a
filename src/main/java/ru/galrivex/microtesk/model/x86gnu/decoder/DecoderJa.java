/*
 * Decodes the ja operation from a 16-bit image: the opcode byte 01110111 followed by an 8-bit
 * relative operand that DecoderREL8 decodes. get() creates one instance on first use and returns
 * it afterwards. decode returns null if the opcode check or the operand read fails.
 */
package ru.galrivex.microtesk.model.x86gnu.decoder;

import ru.galrivex.fortress.data.types.bitvector.BitVector;
import ru.galrivex.microtesk.model.IsaPrimitive;
import ru.galrivex.microtesk.model.decoder.DecoderItem;
import ru.galrivex.microtesk.model.decoder.DecoderResult;
import ru.galrivex.microtesk.model.x86gnu.op.ja;

public final class DecoderJa extends DecoderItem
{
    private static DecoderJa instance = null;

    public static DecoderJa get()
    {
        if (null == instance) instance = new DecoderJa();
        return instance;
    }

    private DecoderJa()
    {
        // Only the high byte of the mask is set, so the opcode byte must match exactly and the low
        // byte is left for the operand.
        super(16, true, "0111011100000000", "1111111100000000");
    }

    @Override
    public DecoderResult decode(BitVector img)
    {
        if (!isOpcMatch(img)) return null;

        BitVector image = img.field(0, getMaxImageSize() - 1);

        resetPosition();

        IsaPrimitive rel = null;

        if (!matchNextOpc(image, BitVector.valueOf("01110111", 2, 8))) return null;

        // The operand is kept as a general IsaPrimitive, exactly as DecoderREL8 returns it, and
        // passed to ja without a cast.
        if (null == (rel = readNextPrimitive(image, DecoderREL8.get()))) return null;

        return newResult(new ja(rel));
    }
}
