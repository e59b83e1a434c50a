/*
 * Decodes a 32-bit neg_fmt image into a neg_fmt operation with a format primitive and the
 * floating-point registers fs and fd, or returns null if any step fails. After the prefix 010001,
 * it reads the format, requires five zero bits, reads fs and then fd, and finally checks the
 * function code 000111.
 */
package ru.galrivex.microtesk.model.mips64.decoder;

import ru.galrivex.fortress.data.types.bitvector.BitVector;
import ru.galrivex.microtesk.model.IsaPrimitive;
import ru.galrivex.microtesk.model.decoder.DecoderItem;
import ru.galrivex.microtesk.model.decoder.DecoderResult;
import ru.galrivex.microtesk.model.mips64.TempVars;
import ru.galrivex.microtesk.model.mips64.mode.FR;
import ru.galrivex.microtesk.model.mips64.op.neg_fmt;

public final class DecoderNeg_fmt
    extends DecoderItem
{
    private static DecoderNeg_fmt instance = null;

    public static DecoderNeg_fmt get()
    {
        if (null == instance)
        {
            instance = new DecoderNeg_fmt();
        }

        return instance;
    }

    private DecoderNeg_fmt()
    {
        // Besides the prefix and the function code, the mask fixes bits 20 to 16. These are the
        // same 00000 bits that decode checks between fmt and fs, and they leave bits 15 to 6 for
        // fs and fd.
        super( 32, true, "01000100000000000000000000000111", "11111100000111110000000000111111" );
    }

    @Override
    public DecoderResult decode(BitVector image)
    {
        if (!isOpcMatch(image))
            return null;

        resetPosition();

        final TempVars vars__ = TempVars.newFactory().create();

        IsaPrimitive op_fmt = null;
        FR fd = null;
        FR fs = null;

        if (!matchNextOpc( image, BitVector.valueOf("010001", 2, 6) ))
            return null;

        op_fmt = readNextPrimitive( image, DecoderFMT_FORMAT.get() );

        if (null == op_fmt)
            return null;

        if (!matchNextOpc( image, BitVector.valueOf("00000", 2, 5) ))
            return null;

        fs = (FR) readNextPrimitive( image, DecoderFR.get() );

        if (null == fs)
            return null;

        fd = (FR) readNextPrimitive( image, DecoderFR.get() );

        if (null == fd)
            return null;

        if (!matchNextOpc( image, BitVector.valueOf("000111", 2, 6) ))
            return null;

        // fd comes before fs in the constructor, which is the reverse of the order in which they
        // were read.
        return newResult( new neg_fmt(op_fmt, fd, fs) );
    }
}
