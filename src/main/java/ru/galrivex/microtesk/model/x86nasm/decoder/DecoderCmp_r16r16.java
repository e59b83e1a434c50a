/*
 * Decodes a 16-bit image whose first ten bits, in string order, are 0011101111 into a cmp_r16r16
 * with two R16 operands. decode checks the opcode and rewinds the shared read position. It then
 * consumes the ten fixed bits and reads two register fields with DecoderR16, in that order. Any
 * failed step returns null.
 */
package ru.galrivex.microtesk.model.x86nasm.decoder;

import ru.galrivex.fortress.data.types.bitvector.BitVector;
import ru.galrivex.microtesk.model.decoder.DecoderItem;
import ru.galrivex.microtesk.model.decoder.DecoderResult;
import ru.galrivex.microtesk.model.x86nasm.mode.R16;
import ru.galrivex.microtesk.model.x86nasm.op.cmp_r16r16;

public final class DecoderCmp_r16r16 extends DecoderItem
{
    private static DecoderCmp_r16r16 instance = null;        

    public static DecoderCmp_r16r16 get()
    {
        if(null == instance)
            instance = new DecoderCmp_r16r16();

        return instance;
    }

    private DecoderCmp_r16r16()
    {
        // The mask is set over the first ten bits only, which leaves the last six bits for the two
        // register fields.
        super(16, true, "0011101111000000", "1111111111000000");
    }

    @Override
    public DecoderResult decode(BitVector img)
    {
        if (!isOpcMatch(img))
            return null;

        BitVector image = img.field(0, getMaxImageSize()-1);
        resetPosition();

        R16 op1 = null;
        R16 op2 = null;

        // The match also moves the read position past the fixed bits, so the register reads start
        // right after them.
        if(!matchNextOpc(image, BitVector.valueOf("0011101111", 2, 10)))
            return null;

        op1 = (R16)readNextPrimitive(image, DecoderR16.get());
        if(null == op1)
            return null;

        // The first field read becomes the first operand, so swapping these two reads would swap
        // the operands of the comparison.
        op2 = (R16)readNextPrimitive(image, DecoderR16.get());
        if(null == op2)
            return null;

        return newResult(new cmp_r16r16(op1,op2));
    }
}
