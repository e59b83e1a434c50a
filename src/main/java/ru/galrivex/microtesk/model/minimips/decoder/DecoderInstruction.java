/*
 * Wraps whatever the operations decoder recognises into an instruction operation. It has no fixed
 * bits of its own: it resets the read position, reads one primitive through DecoderOperations and
 * returns null when that read yields nothing.
 */
package ru.galrivex.microtesk.model.minimips.decoder;

import ru.galrivex.fortress.data.types.bitvector.BitVector;
import ru.galrivex.microtesk.model.decoder.DecoderItem;
import ru.galrivex.microtesk.model.decoder.DecoderResult;
import ru.galrivex.microtesk.model.IsaPrimitive;
import ru.galrivex.microtesk.model.minimips.op.instruction;

public final class DecoderInstruction extends DecoderItem
{
    private static DecoderInstruction instance = null;

    public static DecoderInstruction get()
    {
        if (null == DecoderInstruction.instance)
        {
            DecoderInstruction.instance = new DecoderInstruction();
        }
        return DecoderInstruction.instance;
    }

    private DecoderInstruction()
    {
        // Both the pattern and the mask are null, so this decoder imposes no fixed bits and leaves
        // all selection to DecoderOperations.
        super(32,true,null,null);
    }

    public DecoderResult decode(final BitVector image)
    {
        if (!isOpcMatch(image)) return null;
        resetPosition();
        IsaPrimitive command = null;
        command = readNextPrimitive(image,DecoderOperations.get());
        if (null == command) return null;
        return newResult(new instruction(command));
    }
}
