/*
 * Decodes a 15-bit image into a dec_r16 with one R16 operand. After the opcode check, decode
 * consumes the fixed bits 1001, a register field, the fixed bits 11001 and a second register
 * field, returning null if any piece fails. The lengths add up: 4 + 5 fixed bits plus the 6 bits
 * the mask leaves open make 15.
 */
package ru.galrivex.microtesk.model.x86nasm.decoder;

import ru.galrivex.fortress.data.types.bitvector.BitVector;
import ru.galrivex.microtesk.model.decoder.DecoderItem;
import ru.galrivex.microtesk.model.decoder.DecoderResult;
import ru.galrivex.microtesk.model.x86nasm.mode.R16;
import ru.galrivex.microtesk.model.x86nasm.op.dec_r16;

public final class DecoderDec_r16 extends DecoderItem
{
    private static DecoderDec_r16 instance = null;        

    public static DecoderDec_r16 get()
    {
        if(null == instance)
            instance = new DecoderDec_r16();

        return instance;
    }

    private DecoderDec_r16()
    {
        // The mask has zeros at string positions 4 to 6 and 12 to 14, which is where the two
        // register fields sit.
        super(15, true, "100100011001000", "111100011111000");
    }

    @Override
    public DecoderResult decode(BitVector img)
    {
        if (!isOpcMatch(img))
            return null;

        BitVector image = img.field(0, getMaxImageSize()-1);
        resetPosition();

        R16 op1 = null;

        if(!matchNextOpc(image, BitVector.valueOf("1001", 2, 4)))
            return null;

        op1 = (R16)readNextPrimitive(image, DecoderR16.get());
        if(null == op1)
            return null;

        // The second fixed group is checked only after the first register field has been read,
        // because reading that field advances the read position.
        if(!matchNextOpc(image, BitVector.valueOf("11001", 2, 5)))
            return null;

        // This second read replaces op1, so only the register from the last field reaches dec_r16.
        op1 = (R16)readNextPrimitive(image, DecoderR16.get());
        if(null == op1)
            return null;

        return newResult(new dec_r16(op1));
    }
}
