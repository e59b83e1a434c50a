/*
 * Decodes the shared form of the mullw family, reading both flag bits as immediates instead of
 * matching them. After the pattern check it walks the word: opcode 011111, rd, ra and rb through
 * DecoderR, OE_op as one bit, the 9-bit field 011101011, then Rc_op. DecoderMullw, DecoderMullw_d,
 * DecoderMullwo and DecoderMullwo_d call it after fixing those two bits themselves.
 */
package ru.galrivex.microtesk.model.powerpc.decoder;

import ru.galrivex.fortress.data.types.bitvector.BitVector;
import ru.galrivex.microtesk.model.Immediate;
import ru.galrivex.microtesk.model.decoder.DecoderItem;
import ru.galrivex.microtesk.model.decoder.DecoderResult;
import ru.galrivex.microtesk.model.powerpc.TempVars;
import ru.galrivex.microtesk.model.powerpc.TypeDefs;
import ru.galrivex.microtesk.model.powerpc.mode.R;
import ru.galrivex.microtesk.model.powerpc.op.mullw_general;

public final class DecoderMullw_general extends DecoderItem 
{
    private static DecoderMullw_general instance = null;

    public static DecoderMullw_general get()
    {
        if (null == instance)
            instance = new DecoderMullw_general();
        return instance;
    }

    private DecoderMullw_general() 
    {
        // The mask has zeros at positions 21 and 31, one more free bit than the mulhw general
        // masks, because OE_op is read at position 21.
        super(32, true, "01111100000000000000000111010110", "11111100000000000000001111111110");
    }

    @Override
    public DecoderResult decode(BitVector image) 
    {
        if (!isOpcMatch(image))
            return null;

        resetPosition();
        final TempVars vars__ = TempVars.newFactory().create();

        Immediate Rc_op = null;
        Immediate OE_op = null;
        R rd = null;
        R ra = null;
        R rb = null;

        if (!matchNextOpc(image, BitVector.valueOf("011111", 2, 6)))
            return null;

        rd = (R)readNextPrimitive(image, DecoderR.get());
        if (null == rd)
            return null;

        ra = (R)readNextPrimitive(image, DecoderR.get());
        if (null == ra)
            return null;

        rb = (R)readNextPrimitive(image, DecoderR.get());
        if (null == rb)
            return null;

        // The mulhw decoders match a fixed 0 at this point; here the bit is read as OE_op instead
        // and cannot reject the word.
        OE_op = readNextImmediate(image, TypeDefs.BIT);

        // With OE_op taking one bit, this 9-bit match and Rc_op give 6 + 1 + 9 + 1 = 17 bits,
        // leaving 15 for the registers.
        if (!matchNextOpc(image, BitVector.valueOf("011101011", 2, 9)))
            return null;

        Rc_op = readNextImmediate(image, TypeDefs.BIT);

        return newResult(new mullw_general(Rc_op,OE_op,rd,ra,rb));
    }
}
