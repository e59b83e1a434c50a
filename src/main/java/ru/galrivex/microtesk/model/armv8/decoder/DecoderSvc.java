/*
 * Decodes the svc instruction into an svc operation that carries only a 16-bit immediate. The
 * image is 11 fixed bits, that immediate and 5 fixed low bits, and any mismatch returns null.
 */
package ru.galrivex.microtesk.model.armv8.decoder;

import ru.galrivex.fortress.data.types.bitvector.BitVector;
import ru.galrivex.microtesk.model.Immediate;
import ru.galrivex.microtesk.model.armv8.TypeDefs;
import ru.galrivex.microtesk.model.armv8.op.svc;
import ru.galrivex.microtesk.model.decoder.DecoderItem;
import ru.galrivex.microtesk.model.decoder.DecoderResult;

public final class DecoderSvc extends DecoderItem
{

    private static DecoderSvc instance = null;

    public static DecoderSvc get()
    {
        if (null == instance)
            instance = new DecoderSvc();

        return instance;
    }

    private DecoderSvc()
    {
        // The mask fixes both the top 11 and the low 5 bits, so only the 16 bits between them may
        // vary.
        super(32, true, "11010100000000000000000000000001", "11111111111000000000000000011111");
    }

    @Override
    public DecoderResult decode(BitVector img)
    {
        if (!isOpcMatch(img))
            return null;

        BitVector _img = img.field(0, getMaxImageSize() - 1);
        resetPosition();

        Immediate imm16 = null;

        if (!matchNextOpc(_img, BitVector.valueOf("11010100000", 2, 11)))
            return null;

        // TypeDefs.HWORD has to be 16 bits wide here, since 11 + 16 + 5 fills the 32-bit image and
        // the final match depends on that alignment.
        imm16 = readNextImmediate(_img, TypeDefs.HWORD);

        if (!matchNextOpc(_img, BitVector.valueOf("00001", 2, 5)))
            return null;

        return newResult(new svc(imm16));
    }
}
