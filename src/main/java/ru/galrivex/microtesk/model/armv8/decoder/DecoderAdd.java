package ru.galrivex.microtesk.model.armv8.decoder;

import ru.galrivex.fortress.data.types.bitvector.BitVector;
import ru.galrivex.microtesk.model.Immediate;
import ru.galrivex.microtesk.model.armv8.mode.REG;
import ru.galrivex.microtesk.model.armv8.op.add;
import ru.galrivex.microtesk.model.armv8.op.aix;
import ru.galrivex.microtesk.model.decoder.DecoderItem;
import ru.galrivex.microtesk.model.decoder.DecoderResult;

// add (immediate). Name add

public final class DecoderAdd extends DecoderItem {
    private static DecoderAdd instance = null;

    public static DecoderAdd get() {
        if (null == instance) {
            instance = new DecoderAdd();
        }
        return instance;
    }

    private DecoderAdd() {
        // Fixes all of the top 8 bits: 1, 0, 0 and then 10001. DecoderAix matches only the 10001
        // part, so the leading 1, 0, 0 are enforced here alone.
        super(32, true, "10010001000000000000000000000000", "11111111000000000000000000000000");
    }

    @Override
    public DecoderResult decode(final BitVector img) {
        if (!isOpcMatch(img)) return null; // Empty result (unknown instruction)
        final BitVector image = img.field(0, getMaxImageSize() - 1);
        // Restart field reads at the top bit, since this instance is shared across decodes.
        resetPosition();

        REG rd = null;
        REG rn = null;
        Immediate imm12 = null;
        Immediate shift = null;
        // immediate fields are decoded by aix

        aix aix_instance = ((aix) readNextPrimitive(image, DecoderAix.get()));
        if (null == aix_instance) return null;
        // DecoderAix consumed the top 22 bits, leaving 10 for rn and rd. Only imm12 and shift are
        // kept. The flag bits it read are already fixed by this class's mask.
        imm12 = aix_instance.imm12;
        shift = aix_instance.shift;
        // source register type
        rn = (REG) readNextPrimitive(image, DecoderREG.get());
        if (null == rn) return null;
        // destination register type
        rd = (REG) readNextPrimitive(image, DecoderREG.get());
        if (null == rd) return null;
        // The constructor order is rd, rn, imm12, shift, not the bit order.
        return newResult(new add(rd, rn, imm12, shift));
    }
}
