/*
 * Decodes a 16-bit immediate operand: the whole 16-bit slice of the image becomes a WORD value
 * wrapped in IMM16. DecoderInt_ uses this decoder through readNextPrimitive to read its operand.
 * get() creates one instance on first use and reuses it.
 */
package ru.galrivex.microtesk.model.x86gnu.decoder;

import ru.galrivex.fortress.data.types.bitvector.BitVector;
import ru.galrivex.microtesk.model.Immediate;
import ru.galrivex.microtesk.model.decoder.DecoderItem;
import ru.galrivex.microtesk.model.decoder.DecoderResult;
import ru.galrivex.microtesk.model.x86gnu.TypeDefs;
import ru.galrivex.microtesk.model.x86gnu.mode.IMM16;

public final class DecoderIMM16 extends DecoderItem
{
    private static DecoderIMM16 instance = null;

    public static DecoderIMM16 get()
    {
        if (null == instance) instance = new DecoderIMM16();
        return instance;
    }

    private DecoderIMM16()
    {
        super(16, true, null, null);
    }

    @Override
    public DecoderResult decode(BitVector img)
    {
        if (!isOpcMatch(img)) return null;

        BitVector image = img.field(0, getMaxImageSize() - 1);

        resetPosition();

        Immediate imm = null;

        // The immediate starts at the reset position and takes all 16 bits, because no opcode
        // fragment comes before it.
        imm = readNextImmediate(image, TypeDefs.WORD);

        return newResult(new IMM16(imm));
    }
}
