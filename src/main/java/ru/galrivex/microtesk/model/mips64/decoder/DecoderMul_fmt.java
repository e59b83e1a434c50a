/*
 * Turns a 32-bit mul_fmt image into a mul_fmt operation that carries a format primitive and three
 * floating-point registers, or returns null when the prefix, a field read or the function code
 * fails. get() keeps one shared decoder. Each decode call first checks the whole image against the
 * constructor's pattern, resets the read position, and then consumes fields in sequence, so a step
 * that fails stops before any later field is read.
 */
package ru.galrivex.microtesk.model.mips64.decoder;

import ru.galrivex.fortress.data.types.bitvector.BitVector;
import ru.galrivex.microtesk.model.IsaPrimitive;
import ru.galrivex.microtesk.model.decoder.DecoderItem;
import ru.galrivex.microtesk.model.decoder.DecoderResult;
import ru.galrivex.microtesk.model.mips64.TempVars;
import ru.galrivex.microtesk.model.mips64.mode.FR;
import ru.galrivex.microtesk.model.mips64.op.mul_fmt;

/**
 * Decodes mul_fmt: prefix 010001, then fmt, ft, fs and fd in the 20 bits the mask leaves free, and
 * function 000010 in the low 6 bits.
 */
public final class DecoderMul_fmt
    extends DecoderItem
{
    private static DecoderMul_fmt instance = null;

    public static DecoderMul_fmt get()
    {
        if (null == instance)
        {
            instance = new DecoderMul_fmt();
        }

        return instance;
    }

    private DecoderMul_fmt()
    {
        // The four reads, fmt through fd, must consume exactly the 20 free bits so that the
        // trailing 000010 lines up with the low six bits.
        super( 32, true, "01000100000000000000000000000010", "11111100000000000000000000111111" );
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
        FR ft = null;

        if (!matchNextOpc( image, BitVector.valueOf("010001", 2, 6) ))
            return null;

        // Read order follows the encoding, fmt, ft, fs, fd. The constructor instead takes op_fmt,
        // fd, fs, ft.
        op_fmt = readNextPrimitive( image, DecoderFMT_FORMAT.get() );

        if (null == op_fmt)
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

        // Checked last, after every field has been read; a wrong function code still returns null.
        if (!matchNextOpc( image, BitVector.valueOf("000010", 2, 6) ))
            return null;

        return newResult( new mul_fmt(op_fmt, fd, fs, ft) );
    }
}
