/*
 * Top-level decoder: it takes up to 57 leading bits of an image and hands them to DecoderX86, then
 * wraps whatever primitive comes back in an instruction. It passes no opcode or mask to
 * DecoderItem, so recognizing fixed opcode bits is left to the decoders reached through
 * DecoderX86.
 */
package ru.galrivex.microtesk.model.x86gnu.decoder;

import ru.galrivex.fortress.data.types.bitvector.BitVector;
import ru.galrivex.microtesk.model.IsaPrimitive;
import ru.galrivex.microtesk.model.decoder.DecoderItem;
import ru.galrivex.microtesk.model.decoder.DecoderResult;
import ru.galrivex.microtesk.model.x86gnu.op.instruction;

public final class DecoderInstruction extends DecoderItem
{
    private static DecoderInstruction instance = null;

    public static DecoderInstruction get()
    {
        if (null == instance) instance = new DecoderInstruction();
        return instance;
    }

    private DecoderInstruction()
    {
        super(57, false, null, null);
    }

    @Override
    public DecoderResult decode(BitVector img)
    {
        if (!isOpcMatch(img)) return null;

        BitVector image = img.field(0, getMaxImageSize() - 1);

        resetPosition();

        IsaPrimitive operation = null;

        // A null from DecoderX86 means no known operation matched, and that null is returned to
        // the caller unchanged.
        if (null == (operation = readNextPrimitive(image, DecoderX86.get()))) return null;

        return newResult(new instruction(operation));
    }
}
