/*
 * Decodes a whole 32-bit instruction by handing the image to DecoderOp and wrapping the operation
 * it returns in an instruction.
 */
package ru.galrivex.microtesk.model.powerpc.decoder;

import ru.galrivex.fortress.data.types.bitvector.BitVector;
import ru.galrivex.microtesk.model.IsaPrimitive;
import ru.galrivex.microtesk.model.decoder.DecoderItem;
import ru.galrivex.microtesk.model.decoder.DecoderResult;
import ru.galrivex.microtesk.model.powerpc.TempVars;
import ru.galrivex.microtesk.model.powerpc.op.instruction;

public final class DecoderInstruction extends DecoderItem
{
    private static DecoderInstruction instance = null;

    public static DecoderInstruction get()
    {
        if ( null == instance )
            instance = new DecoderInstruction();
        return instance;
    }

    private DecoderInstruction()
    {
        // No pattern or mask is given, so this top-level decoder fixes no bits itself and leaves
        // all selection to DecoderOp.
        super(32, true, null, null);
    }

    @SuppressWarnings("unchecked")
    public DecoderResult decode(BitVector image)
    {
        if ( !isOpcMatch(image) )
            return null;

        resetPosition();

        final TempVars vars = TempVars.newFactory().create();

        IsaPrimitive operation = null;

        operation = readNextPrimitive(image, DecoderOp.get());
        // A null from DecoderOp means no operation matched the image, and that failure is returned
        // as null.
        if ( null == operation )
            return null;

        return newResult(new instruction(operation));
    }
}
