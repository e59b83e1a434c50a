/*
 * Decodes the int_ operation from a 24-bit image: the opcode byte 11001101 followed by a 16-bit
 * operand that DecoderIMM16 decodes. get() creates one instance on first use and reuses it. decode
 * resets the read position, checks the opcode byte, reads the operand and wraps it in int_.
 */
package ru.galrivex.microtesk.model.x86gnu.decoder;

import ru.galrivex.fortress.data.types.bitvector.BitVector;
import ru.galrivex.microtesk.model.decoder.DecoderItem;
import ru.galrivex.microtesk.model.decoder.DecoderResult;
import ru.galrivex.microtesk.model.x86gnu.mode.IMM16;
import ru.galrivex.microtesk.model.x86gnu.op.int_;

public final class DecoderInt_ extends DecoderItem
{
    private static DecoderInt_ instance = null;

    public static DecoderInt_ get()
    {
        if (null == instance) instance = new DecoderInt_();
        return instance;
    }

    private DecoderInt_()
    {
        // Only the top 8 mask bits are ones, so just the opcode byte is compared. The remaining 16
        // bits hold the operand, giving 8+16 = 24 bits.
        super(24, true, "110011010000000000000000", "111111110000000000000000");
    }

    @Override
    public DecoderResult decode(BitVector img)
    {
        if (!isOpcMatch(img)) return null;

        BitVector image = img.field(0, getMaxImageSize() - 1);

        resetPosition();

        IMM16 val = null;

        if (!matchNextOpc(image, BitVector.valueOf("11001101", 2, 8))) return null;

        // The operand read starts right after the 8-bit match, and DecoderIMM16 takes the
        // following 16 bits as one WORD.
        if (null == (val = (IMM16) readNextPrimitive(image, DecoderIMM16.get()))) return null;

        return newResult(new int_(val));
    }
}
