/*
 * Decodes a 32-bit mtc2 image into an mtc2 operation with two general registers, rt and rd, plus
 * an immediate sel. After the 11-bit prefix 01001000100, it reads rt, then rd, then an 11-bit CARD
 * value, and no fixed field follows.
 */
package ru.galrivex.microtesk.model.mips64.decoder;

import ru.galrivex.fortress.data.types.bitvector.BitVector;
import ru.galrivex.microtesk.model.Immediate;
import ru.galrivex.microtesk.model.data.Type;
import ru.galrivex.microtesk.model.decoder.DecoderItem;
import ru.galrivex.microtesk.model.decoder.DecoderResult;
import ru.galrivex.microtesk.model.mips64.TempVars;
import ru.galrivex.microtesk.model.mips64.mode.R;
import ru.galrivex.microtesk.model.mips64.op.mtc2;

public final class DecoderMtc2
    extends DecoderItem
{
    private static DecoderMtc2 instance = null;

    /**
     * Creates the decoder lazily on the first call; later calls return that instance.
     */
    public static DecoderMtc2 get()
    {
        if (null == instance)
        {
            instance = new DecoderMtc2();
        }

        return instance;
    }

    private DecoderMtc2()
    {
        // Only the top 11 bits are fixed. Of the 21 free bits, the 11-bit sel takes the lowest, so
        // the two register reads share the remaining 10.
        super( 32, true, "01001000100000000000000000000000", "11111111111000000000000000000000" );
    }

    @Override
    public DecoderResult decode(BitVector image)
    {
        if (!isOpcMatch(image))
            return null;

        resetPosition();

        final TempVars vars__ = TempVars.newFactory().create();

        R rt = null;
        R rd = null;
        Immediate sel = null;

        if (!matchNextOpc( image, BitVector.valueOf("01001000100", 2, 11) ))
            return null;

        rt = (R) readNextPrimitive( image, DecoderR.get() );

        if (null == rt)
            return null;

        rd = (R) readNextPrimitive( image, DecoderR.get() );

        if (null == rd)
            return null;

        // Unlike the register reads, this result is passed to the constructor without a null
        // check.
        sel = readNextImmediate( image, Type.CARD(11) );

        return newResult( new mtc2(rt, rd, sel) );
    }
}
