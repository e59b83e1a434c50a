/*
 * Decodes the nand variant that ends in a 1 bit into nand_d. It checks its pattern, then delegates
 * to DecoderNand_general to read ra, rs and rb.
 */
package ru.galrivex.microtesk.model.powerpc.decoder;

import ru.galrivex.fortress.data.types.bitvector.BitVector;
import ru.galrivex.microtesk.model.decoder.DecoderItem;
import ru.galrivex.microtesk.model.decoder.DecoderResult;
import ru.galrivex.microtesk.model.powerpc.TempVars;
import ru.galrivex.microtesk.model.powerpc.mode.R;
import ru.galrivex.microtesk.model.powerpc.op.nand_d;
import ru.galrivex.microtesk.model.powerpc.op.nand_general;

public final class DecoderNand_d extends DecoderItem 
{
    private static DecoderNand_d instance = null;

    public static DecoderNand_d get()
    {
        if (null == instance)
            instance = new DecoderNand_d();
        return instance;
    }

    private DecoderNand_d() 
    {
        // Only the final character separates this pattern from DecoderNand's; the general decoder
        // admits both.
        super(32, true, "01111100000000000000001110111001", "11111100000000000000011111111111");
    }

    @Override
    public DecoderResult decode(BitVector image) 
    {
        if (!isOpcMatch(image))
            return null;

        resetPosition();
        final TempVars vars__ = TempVars.newFactory().create();

        R ra = null;
        R rs = null;
        R rb = null;

        // The cast assumes DecoderNand_general yields a nand_general; its Rc_op is ignored because
        // this pattern fixed that bit to 1.
        final nand_general item0 = (nand_general)readNextPrimitive(image, DecoderNand_general.get());
        if (null == item0)
            return null;
        ra = item0.ra;
        rs = item0.rs;
        rb = item0.rb;

        return newResult(new nand_d(ra,rs,rb));
    }
}
