/*
 * Handles the last of the four mullw flag combinations, with both bits set, producing mullwo_d.
 * The pattern check settles the variant. DecoderMullw_general then reads the registers, which are
 * copied into the new operation.
 */
package ru.galrivex.microtesk.model.powerpc.decoder;

import ru.galrivex.fortress.data.types.bitvector.BitVector;
import ru.galrivex.microtesk.model.decoder.DecoderItem;
import ru.galrivex.microtesk.model.decoder.DecoderResult;
import ru.galrivex.microtesk.model.powerpc.TempVars;
import ru.galrivex.microtesk.model.powerpc.mode.R;
import ru.galrivex.microtesk.model.powerpc.op.mullw_general;
import ru.galrivex.microtesk.model.powerpc.op.mullwo_d;

public final class DecoderMullwo_d extends DecoderItem 
{
    private static DecoderMullwo_d instance = null;

    public static DecoderMullwo_d get()
    {
        if (null == instance)
            instance = new DecoderMullwo_d();
        return instance;
    }

    private DecoderMullwo_d() 
    {
        // Differs from DecoderMullwo only at position 31 and from DecoderMullw_d only at position
        // 21; both bits are 1 here.
        super(32, true, "01111100000000000000010111010111", "11111100000000000000011111111111");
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
        R rb = null;

        // A null from the delegated read ends decoding with null, so no partial mullwo_d is built.
        final mullw_general item0 = (mullw_general)readNextPrimitive(image, DecoderMullw_general.get());
        if (null == item0)
            return null;
        rd = item0.rd;
        ra = item0.ra;
        rb = item0.rb;

        return newResult(new mullwo_d(rd,ra,rb));
    }
}
