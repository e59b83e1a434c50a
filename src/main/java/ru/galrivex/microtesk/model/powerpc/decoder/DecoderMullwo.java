/*
 * Decodes the mullw variant with position 21 set and the last bit clear into mullwo. After its own
 * pattern check it reuses DecoderMullw_general for the register fields. Only rd, ra and rb are
 * taken from the general result.
 */
package ru.galrivex.microtesk.model.powerpc.decoder;

import ru.galrivex.fortress.data.types.bitvector.BitVector;
import ru.galrivex.microtesk.model.decoder.DecoderItem;
import ru.galrivex.microtesk.model.decoder.DecoderResult;
import ru.galrivex.microtesk.model.powerpc.TempVars;
import ru.galrivex.microtesk.model.powerpc.mode.R;
import ru.galrivex.microtesk.model.powerpc.op.mullw_general;
import ru.galrivex.microtesk.model.powerpc.op.mullwo;

public final class DecoderMullwo extends DecoderItem 
{
    private static DecoderMullwo instance = null;

    public static DecoderMullwo get()
    {
        if (null == instance)
            instance = new DecoderMullwo();
        return instance;
    }

    private DecoderMullwo() 
    {
        // Positions 21 to 31 read 1, 011101011, 0: the OE-position bit is set and the Rc-position
        // bit is clear, a combination none of the other three mullw variant decoders accepts.
        super(32, true, "01111100000000000000010111010110", "11111100000000000000011111111111");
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

        // The general decoder also reads OE_op as 1 and Rc_op as 0 here, but those values are not
        // used.
        final mullw_general item0 = (mullw_general)readNextPrimitive(image, DecoderMullw_general.get());
        if (null == item0)
            return null;
        rd = item0.rd;
        ra = item0.ra;
        rb = item0.rb;

        return newResult(new mullwo(rd,ra,rb));
    }
}
