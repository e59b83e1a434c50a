/*
 * Decodes the immediate-operand multiply into a mulli operation. Only the first six bits, 000111,
 * are fixed; the rest of the word is read as rd, ra and an immediate. The pattern check, the
 * opcode match and either register read can reject the word with null.
 */
package ru.galrivex.microtesk.model.powerpc.decoder;

import ru.galrivex.fortress.data.types.bitvector.BitVector;
import ru.galrivex.microtesk.model.Immediate;
import ru.galrivex.microtesk.model.decoder.DecoderItem;
import ru.galrivex.microtesk.model.decoder.DecoderResult;
import ru.galrivex.microtesk.model.powerpc.TempVars;
import ru.galrivex.microtesk.model.powerpc.TypeDefs;
import ru.galrivex.microtesk.model.powerpc.mode.R;
import ru.galrivex.microtesk.model.powerpc.op.mulli;

public final class DecoderMulli extends DecoderItem 
{
    private static DecoderMulli instance = null;

    public static DecoderMulli get()
    {
        if (null == instance)
            instance = new DecoderMulli();
        return instance;
    }

    private DecoderMulli() 
    {
        // The mask covers only the first six characters, so any value in the remaining 26 bits
        // passes this check.
        super(32, true, "00011100000000000000000000000000", "11111100000000000000000000000000");
    }

    @Override
    public DecoderResult decode(BitVector image) 
    {
        if (!isOpcMatch(image))
            return null;

        resetPosition();
        final TempVars vars__ = TempVars.newFactory().create();

        R rd = null;
        R ra = null;
        Immediate simm = null;

        if (!matchNextOpc(image, BitVector.valueOf("000111", 2, 6)))
            return null;

        rd = (R)readNextPrimitive(image, DecoderR.get());
        if (null == rd)
            return null;

        ra = (R)readNextPrimitive(image, DecoderR.get());
        if (null == ra)
            return null;

        // The remaining bits are read with TypeDefs.SHORT; unlike the register reads, the result
        // is not checked for null before use.
        simm = readNextImmediate(image, TypeDefs.SHORT);

        return newResult(new mulli(rd,ra,simm));
    }
}
