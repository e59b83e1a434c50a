/*
 * Decodes a 32-bit word into a cvtw_fmt operation with a format primitive and two FR registers.
 * After the masked check and a rewind, decode consumes 010001, the format via DecoderFMT_FORMAT,
 * 00000, fs, fd and 100100 in order. Any mismatch or failed read returns null.
 */
package ru.galrivex.microtesk.model.mips64.decoder;

import ru.galrivex.fortress.data.types.bitvector.BitVector;
import ru.galrivex.microtesk.model.IsaPrimitive;
import ru.galrivex.microtesk.model.decoder.DecoderItem;
import ru.galrivex.microtesk.model.decoder.DecoderResult;
import ru.galrivex.microtesk.model.mips64.TempVars;
import ru.galrivex.microtesk.model.mips64.mode.FR;
import ru.galrivex.microtesk.model.mips64.op.cvtw_fmt;

public final class DecoderCvtw_fmt extends DecoderItem
{

private static DecoderCvtw_fmt instance = null;

public static DecoderCvtw_fmt get()
{
    if (null == instance)
        instance = new DecoderCvtw_fmt();
    return instance;
}

private DecoderCvtw_fmt()
{
    // The mask 111111 00000 11111 00000 00000 111111 leaves format, fs and fd free. Among the fmt
    // conversions here, only the closing six bits, 100100, mark this one.
    super
    (
        32,
        true,
        "01000100000000000000000000100100",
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


    // Matching readOpCode items: opc010001 opc00000 opc100100
    if (!matchNextOpc(image,BitVector.valueOf("010001",2,6)))
        return null;


    // A null from the format decoder rejects the word even though every fixed bit checked so far
    // has matched.
    opFmt = readNextPrimitive(image,DecoderFMT_FORMAT.get());
    if (null == opFmt)
        return null;

    if (!matchNextOpc(image,BitVector.valueOf("00000",2,5)))
        return null;


    fs = (FR)readNextPrimitive(image,DecoderFR.get());
    if (null == fs)
        return null;

    // fd is read after fs because it sits later in the word; the constructor takes fd first.
    fd = (FR)readNextPrimitive(image,DecoderFR.get());
    if (null == fd)
        return null;


    if (!matchNextOpc(image,BitVector.valueOf("100100",2,6)))
        return null;





    return newResult
        (
            new cvtw_fmt
            (
            opFmt,
            fd,
            fs
            )
        );
}


}
