/*
 * Decodes a word into mulhwu_general, the shared form that DecoderMulhwu and DecoderMulhwu_d
 * delegate to after pinning the last bit. After the superclass pattern check it reads, left to
 * right, opcode 011111, registers rd, ra and rb through DecoderR, one 0 bit, the 9-bit field, and
 * a one-bit Rc_op. A null at any step means the word is not this instruction.
 */
package ru.galrivex.microtesk.model.powerpc.decoder;

import ru.galrivex.fortress.data.types.bitvector.BitVector;
import ru.galrivex.microtesk.model.Immediate;
import ru.galrivex.microtesk.model.decoder.DecoderItem;
import ru.galrivex.microtesk.model.decoder.DecoderResult;
import ru.galrivex.microtesk.model.powerpc.TempVars;
import ru.galrivex.microtesk.model.powerpc.TypeDefs;
import ru.galrivex.microtesk.model.powerpc.mode.R;
import ru.galrivex.microtesk.model.powerpc.op.mulhwu_general;

public final class DecoderMulhwu_general extends DecoderItem 
{
    private static DecoderMulhwu_general instance = null;

    /**
     * The variant decoders and any other caller all share this one lazily created instance.
     */
    public static DecoderMulhwu_general get()
    {
        if (null == instance)
            instance = new DecoderMulhwu_general();
        return instance;
    }

    private DecoderMulhwu_general() 
    {
        // The mask leaves position 31 free, so words ending in 0 or 1 both pass; the variant
        // decoders narrow that down.
        super(32, true, "01111100000000000000000000010110", "11111100000000000000011111111110");
    }

    @Override
    public DecoderResult decode(BitVector image) 
    {
        if (!isOpcMatch(image))
            return null;

        // The walk has to begin at the left edge so that the fields below line up with the
        // pattern.
        resetPosition();
        final TempVars vars__ = TempVars.newFactory().create();

        Immediate Rc_op = null;
        R rd = null;
        R ra = null;
        R rb = null;

        if (!matchNextOpc(image, BitVector.valueOf("011111", 2, 6)))
            return null;

        // The read order sets each register's meaning: the first register field becomes rd, then
        // ra, then rb.
        rd = (R)readNextPrimitive(image, DecoderR.get());
        if (null == rd)
            return null;

        ra = (R)readNextPrimitive(image, DecoderR.get());
        if (null == ra)
            return null;

        rb = (R)readNextPrimitive(image, DecoderR.get());
        if (null == rb)
            return null;

        if (!matchNextOpc(image, BitVector.valueOf("0", 2, 1)))
            return null;

        // Here the field is "000001011", against "001001011" for mulhw. This nine-bit field is the
        // only thing that tells the two apart.
        if (!matchNextOpc(image, BitVector.valueOf("000001011", 2, 9)))
            return null;

        // Takes the last bit without any check, so this step never rejects the word.
        Rc_op = readNextImmediate(image, TypeDefs.BIT);

        return newResult(new mulhwu_general(Rc_op,rd,ra,rb));
    }
}
