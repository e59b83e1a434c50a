/*
 * Decodes a 32-bit word into a cvtps_s operation with three FR registers. decode checks the masked
 * pattern, rewinds, matches the 11-bit prefix 01000110000, reads ft, fs and fd in word order, and
 * finally matches 100110. Any failure returns null.
 */
package ru.galrivex.microtesk.model.mips64.decoder;

import ru.galrivex.fortress.data.types.bitvector.BitVector;
import ru.galrivex.microtesk.model.decoder.DecoderItem;
import ru.galrivex.microtesk.model.decoder.DecoderResult;
import ru.galrivex.microtesk.model.mips64.TempVars;
import ru.galrivex.microtesk.model.mips64.mode.FR;
import ru.galrivex.microtesk.model.mips64.op.cvtps_s;

public final class DecoderCvtps_s extends DecoderItem
{

private static DecoderCvtps_s instance = null;

public static DecoderCvtps_s get()
{
    if (null == instance)
        instance = new DecoderCvtps_s();
    return instance;
}

private DecoderCvtps_s()
{
    // 11 + 5 + 5 + 5 + 6 = 32: the mask fixes the first eleven and last six bits, leaving three
    // register fields free.
    super
    (
        32,
        true,
        "01000110000000000000000000100110",
        "11111111111000000000000000111111"
    );
}

@Override
public DecoderResult decode(BitVector image)
{
    if (!isOpcMatch(image))
        return null;
    resetPosition();

    TempVars temp = TempVars.newFactory().create();

    FR fd = null;
    FR fs = null;
    FR ft = null;


    // Matching readOpCode items: opc01000110000 opc100110
    if (!matchNextOpc(image,BitVector.valueOf("01000110000",2,11)))
        return null;


    // Registers come out in word order ft, fs, fd, the reverse of the order the constructor below
    // expects.
    ft = (FR)readNextPrimitive(image,DecoderFR.get());
    if (null == ft)
        return null;

    fs = (FR)readNextPrimitive(image,DecoderFR.get());
    if (null == fs)
        return null;

    fd = (FR)readNextPrimitive(image,DecoderFR.get());
    if (null == fd)
        return null;


    if (!matchNextOpc(image,BitVector.valueOf("100110",2,6)))
        return null;





    return newResult
        (
            new cvtps_s
            (
            fd,
            fs,
            ft
            )
        );
}


}
