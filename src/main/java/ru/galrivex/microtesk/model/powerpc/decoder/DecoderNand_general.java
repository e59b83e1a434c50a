/*
 * Decodes the shared nand form that DecoderNand and DecoderNand_d delegate to. The word is walked
 * left to right: opcode 011111, three DecoderR reads, a 10-bit fixed field, then the last bit as
 * Rc_op. A failure at any check returns null.
 */
package ru.galrivex.microtesk.model.powerpc.decoder;

import ru.galrivex.fortress.data.types.bitvector.BitVector;
import ru.galrivex.microtesk.model.Immediate;
import ru.galrivex.microtesk.model.decoder.DecoderItem;
import ru.galrivex.microtesk.model.decoder.DecoderResult;
import ru.galrivex.microtesk.model.powerpc.TempVars;
import ru.galrivex.microtesk.model.powerpc.TypeDefs;
import ru.galrivex.microtesk.model.powerpc.mode.R;
import ru.galrivex.microtesk.model.powerpc.op.nand_general;

public final class DecoderNand_general extends DecoderItem 
{
    private static DecoderNand_general instance = null;

    public static DecoderNand_general get()
    {
        if (null == instance)
            instance = new DecoderNand_general();
        return instance;
    }

    private DecoderNand_general() 
    {
        // Position 31 is left out of the mask so both nand variants pass; positions 21 to 30 are
        // fixed.
        super(32, true, "01111100000000000000001110111000", "11111100000000000000011111111110");
    }

    @Override
    public DecoderResult decode(BitVector image) 
    {
        if (!isOpcMatch(image))
            return null;

        resetPosition();
        final TempVars vars__ = TempVars.newFactory().create();

        Immediate Rc_op = null;
        R ra = null;
        R rs = null;
        R rb = null;

        if (!matchNextOpc(image, BitVector.valueOf("011111", 2, 6)))
            return null;

        // The first register field goes to rs, not ra, yet the constructor below takes ra before
        // rs; swapping these reads would swap the operands.
        rs = (R)readNextPrimitive(image, DecoderR.get());
        if (null == rs)
            return null;

        ra = (R)readNextPrimitive(image, DecoderR.get());
        if (null == ra)
            return null;

        rb = (R)readNextPrimitive(image, DecoderR.get());
        if (null == rb)
            return null;

        // The mulhw decoders match 1 + 9 bits here; this decoder matches ten, so position 21 is
        // part of this one fixed field.
        if (!matchNextOpc(image, BitVector.valueOf("0111011100", 2, 10)))
            return null;

        Rc_op = readNextImmediate(image, TypeDefs.BIT);

        return newResult(new nand_general(Rc_op,ra,rs,rb));
    }
}
