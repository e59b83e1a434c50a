/*
 * Decodes the nand form with a 0 last bit into nand. After its own full pattern check, decode
 * delegates to DecoderNand_general, which reads the registers in the order rs, ra, rb. It then
 * copies all three into the result.
 */
package ru.galrivex.microtesk.model.powerpc.decoder;

import ru.galrivex.fortress.data.types.bitvector.BitVector;
import ru.galrivex.microtesk.model.decoder.DecoderItem;
import ru.galrivex.microtesk.model.decoder.DecoderResult;
import ru.galrivex.microtesk.model.powerpc.TempVars;
import ru.galrivex.microtesk.model.powerpc.mode.R;
import ru.galrivex.microtesk.model.powerpc.op.nand;
import ru.galrivex.microtesk.model.powerpc.op.nand_general;

public final class DecoderNand extends DecoderItem 
{
    private static DecoderNand instance = null;

    public static DecoderNand get()
    {
        if (null == instance)
            instance = new DecoderNand();
        return instance;
    }

    private DecoderNand() 
    {
        // The mask fixes every bit outside positions 6 to 20; position 31 is 0 here and 1 in
        // DecoderNand_d.
        super(32, true, "01111100000000000000001110111000", "11111100000000000000011111111111");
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

        final nand_general item0 = (nand_general)readNextPrimitive(image, DecoderNand_general.get());
        if (null == item0)
            return null;
        // Fields are copied by name, so the rs-first read order inside the general decoder does
        // not affect the argument order of nand.
        ra = item0.ra;
        rs = item0.rs;
        rb = item0.rb;

        return newResult(new nand(ra,rs,rb));
    }
}
