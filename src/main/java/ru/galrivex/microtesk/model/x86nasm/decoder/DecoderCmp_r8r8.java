/*
 * Decodes a 16-bit image whose first ten bits, in string order, are 0011100011 into a cmp_r8r8
 * with two R8 operands. decode checks the opcode, rewinds the shared read position, consumes the
 * fixed bits and then reads two register fields with DecoderR8. Any failed step returns null. It
 * differs from DecoderCmp_r16r16 only in those fixed bits and the register decoder it uses.
 */
package ru.galrivex.microtesk.model.x86nasm.decoder;

import ru.galrivex.fortress.data.types.bitvector.BitVector;
import ru.galrivex.microtesk.model.decoder.DecoderItem;
import ru.galrivex.microtesk.model.decoder.DecoderResult;
import ru.galrivex.microtesk.model.x86nasm.mode.R8;
import ru.galrivex.microtesk.model.x86nasm.op.cmp_r8r8;

public final class DecoderCmp_r8r8 extends DecoderItem
{
    private static DecoderCmp_r8r8 instance = null;        

    public static DecoderCmp_r8r8 get()
    {
        if(null == instance)
            instance = new DecoderCmp_r8r8();

        return instance;
    }

    private DecoderCmp_r8r8()
    {
        // The six bits the mask leaves clear hold the two register fields.
        super(16, true, "0011100011000000", "1111111111000000");
    }

    @Override
    public DecoderResult decode(BitVector img)
    {
        if (!isOpcMatch(img))
            return null;

        BitVector image = img.field(0, getMaxImageSize()-1);
        resetPosition();

        R8 op1 = null;
        R8 op2 = null;

        // The ten fixed bits must be consumed first, so that the register reads begin at the
        // operand fields.
        if(!matchNextOpc(image, BitVector.valueOf("0011100011", 2, 10)))
            return null;

        op1 = (R8)readNextPrimitive(image, DecoderR8.get());
        if(null == op1)
            return null;

        // The order of these reads decides operand order: the first field read becomes op1.
        op2 = (R8)readNextPrimitive(image, DecoderR8.get());
        if(null == op2)
            return null;

        return newResult(new cmp_r8r8(op1,op2));
    }
}
