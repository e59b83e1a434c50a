/*
 * Decodes a 32-bit nmadd_fmt image into an nmadd_fmt operation with four floating-point registers
 * and a format, or returns null on the first step that fails. After the prefix 010011, it reads
 * fr, ft, fs and fd, checks the 3-bit code 110, and ends with a format read by DecoderFMT3_FORMAT
 * in the lowest bits.
 */
package ru.galrivex.microtesk.model.mips64.decoder;

import ru.galrivex.fortress.data.types.bitvector.BitVector;
import ru.galrivex.microtesk.model.IsaPrimitive;
import ru.galrivex.microtesk.model.decoder.DecoderItem;
import ru.galrivex.microtesk.model.decoder.DecoderResult;
import ru.galrivex.microtesk.model.mips64.TempVars;
import ru.galrivex.microtesk.model.mips64.mode.FR;
import ru.galrivex.microtesk.model.mips64.op.nmadd_fmt;

public final class DecoderNmadd_fmt
    extends DecoderItem
{
    private static DecoderNmadd_fmt instance = null;

    /**
     * Creates the decoder on the first call; every later call gets the same instance.
     */
    public static DecoderNmadd_fmt get()
    {
        if (null == instance)
        {
            instance = new DecoderNmadd_fmt();
        }

        return instance;
    }

    private DecoderNmadd_fmt()
    {
        // The mask fixes the top six bits and bits 5 to 3, which leaves 20 bits for the four
        // registers and the three lowest bits for the format.
        super( 32, true, "01001100000000000000000000110000", "11111100000000000000000000111000" );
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
        FR fr = null;
        FR fs = null;
        FR ft = null;

        if (!matchNextOpc( image, BitVector.valueOf("010011", 2, 6) ))
            return null;

        fr = (FR) readNextPrimitive( image, DecoderFR.get() );

        if (null == fr)
            return null;

        ft = (FR) readNextPrimitive( image, DecoderFR.get() );

        if (null == ft)
            return null;

        fs = (FR) readNextPrimitive( image, DecoderFR.get() );

        if (null == fs)
            return null;

        fd = (FR) readNextPrimitive( image, DecoderFR.get() );

        if (null == fd)
            return null;

        // This 110 is the only place where the pattern differs from the msub (101) and nmsub (111)
        // decoders.
        if (!matchNextOpc( image, BitVector.valueOf("110", 2, 3) ))
            return null;

        op_fmt = readNextPrimitive( image, DecoderFMT3_FORMAT.get() );

        if (null == op_fmt)
            return null;

        // Arguments follow the constructor's order, op_fmt, fd, fr, fs, ft, not the encoding
        // order.
        return newResult( new nmadd_fmt(op_fmt, fd, fr, fs, ft) );
    }
}
