/*
 * Decodes the inc_r16 operation from a 15-bit image made of a 4-bit fragment, a register field, a
 * 5-bit fragment and a second register field. Both register fields are read through DecoderR16.
 * Each step advances the shared read position, so the order of the four steps has to follow the
 * bit layout.
 */
package ru.galrivex.microtesk.model.x86gnu.decoder;

import ru.galrivex.fortress.data.types.bitvector.BitVector;
import ru.galrivex.microtesk.model.decoder.DecoderItem;
import ru.galrivex.microtesk.model.decoder.DecoderResult;
import ru.galrivex.microtesk.model.x86gnu.mode.R16;
import ru.galrivex.microtesk.model.x86gnu.op.inc_r16;

public final class DecoderInc_r16 extends DecoderItem
{
    private static DecoderInc_r16 instance = null;

    public static DecoderInc_r16 get()
    {
        if (null == instance) instance = new DecoderInc_r16();
        return instance;
    }

    private DecoderInc_r16()
    {
        // The mask 111100011111000 fixes 1000 in the top four bits and 11001 in bits 7..3. It
        // leaves two three-bit gaps for registers, giving 4+3+5+3 = 15 bits.
        super(15, true, "100000011001000", "111100011111000");
    }

    @Override
    public DecoderResult decode(BitVector img)
    {
        if (!isOpcMatch(img)) return null;

        BitVector image = img.field(0, getMaxImageSize() - 1);

        resetPosition();

        R16 op1 = null;

        if (!matchNextOpc(image, BitVector.valueOf("1000", 2, 4))) return null;

        if (null == (op1 = (R16) readNextPrimitive(image, DecoderR16.get()))) return null;

        if (!matchNextOpc(image, BitVector.valueOf("11001", 2, 5))) return null;

        // Reading into op1 again replaces the register from the first field, so only the register
        // from the last three bits goes into inc_r16.
        if (null == (op1 = (R16) readNextPrimitive(image, DecoderR16.get()))) return null;

        return newResult(new inc_r16(op1));
    }
}
