/*
 * Decodes a 32-bit word into a cvts_fmt operation with a format primitive and two FR registers.
 * decode checks the masked pattern, rewinds, then consumes 010001, the format, 00000, fs, fd and
 * 100000 in that order. It returns null at the first field that does not fit.
 */
package ru.galrivex.microtesk.model.mips64.decoder;

import ru.galrivex.fortress.data.types.bitvector.BitVector;
import ru.galrivex.microtesk.model.IsaPrimitive;
import ru.galrivex.microtesk.model.decoder.DecoderItem;
import ru.galrivex.microtesk.model.decoder.DecoderResult;
import ru.galrivex.microtesk.model.mips64.TempVars;
import ru.galrivex.microtesk.model.mips64.mode.FR;
import ru.galrivex.microtesk.model.mips64.op.cvts_fmt;

public final class DecoderCvts_fmt extends DecoderItem
{

private static DecoderCvts_fmt instance = null;

public static DecoderCvts_fmt get()
{
    if (null == instance)
        instance = new DecoderCvts_fmt();
    return instance;
}

private DecoderCvts_fmt()
{
    super
    (
        32,
        true,
        "01000100000000000000000000100000",
        "11111100000111110000000000111111"
    );
}

@Override
public DecoderResult decode(BitVector image)
{
    if (!isOpcMatch(image))
        return null;
    resetPosition();

    TempVars temp = TempVars.newFactory().create();

    IsaPrimitive opFmt = null;
    FR fd = null;
    FR fs = null;


    // Matching readOpCode items: opc010001 opc00000 opc100000
    if (!matchNextOpc(image,BitVector.valueOf("010001",2,6)))
        return null;


    // Unlike the cvtd_fmt, cvtl_fmt and cvtw_fmt decoders, the format field here is read through
    // DecoderFMT_FORMAT_D_W_L. A null from it rejects the word even when every fixed bit matched.
    opFmt = readNextPrimitive(image,DecoderFMT_FORMAT_D_W_L.get());
    if (null == opFmt)
        return null;

    if (!matchNextOpc(image,BitVector.valueOf("00000",2,5)))
        return null;


    fs = (FR)readNextPrimitive(image,DecoderFR.get());
    if (null == fs)
        return null;

    // fd follows fs in the word, so it is read second, though it is the first register argument
    // below.
    fd = (FR)readNextPrimitive(image,DecoderFR.get());
    if (null == fd)
        return null;


    if (!matchNextOpc(image,BitVector.valueOf("100000",2,6)))
        return null;





    return newResult
        (
            new cvts_fmt
            (
            opFmt,
            fd,
            fs
            )
        );
}


}
