/*
 * Decodes the imul_r16 operation from a 16-bit image: the opcode fragment 1111011111101 followed
 * by a register field read through DecoderR16. get() creates one instance on first use and returns
 * it afterwards. decode returns null as soon as the opcode check or the register read fails.
 */
package ru.galrivex.microtesk.model.x86gnu.decoder;

import ru.galrivex.fortress.data.types.bitvector.BitVector;
import ru.galrivex.microtesk.model.decoder.DecoderItem;
import ru.galrivex.microtesk.model.decoder.DecoderResult;
import ru.galrivex.microtesk.model.x86gnu.mode.R16;
import ru.galrivex.microtesk.model.x86gnu.op.imul_r16;

public final class DecoderImul_r16 extends DecoderItem
{
    private static DecoderImul_r16 instance = null;

    public static DecoderImul_r16 get()
    {
        if (null == instance) instance = new DecoderImul_r16();
        return instance;
    }

    private DecoderImul_r16()
    {
        // Apart from the fixed bits, this opcode differs from idiv_r16 only in bit 4 (0 here, 1
        // there). The mask leaves the low three bits free for the register.
        super(16, true, "1111011111101000", "1111111111111000");
    }

    @Override
    public DecoderResult decode(BitVector img)
    {
        if (!isOpcMatch(img)) return null;

        BitVector image = img.field(0, getMaxImageSize() - 1);

        resetPosition();

        R16 op1 = null;

        if (!matchNextOpc(image, BitVector.valueOf("1111011111101", 2, 13))) return null;

        if (null == (op1 = (R16) readNextPrimitive(image, DecoderR16.get()))) return null;

        return newResult(new imul_r16(op1));
    }
}
