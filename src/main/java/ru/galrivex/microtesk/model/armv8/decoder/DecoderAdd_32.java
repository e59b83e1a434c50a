package ru.galrivex.microtesk.model.armv8.decoder;

import ru.galrivex.fortress.data.types.bitvector.BitVector;
import ru.galrivex.microtesk.model.Immediate;
import ru.galrivex.microtesk.model.armv8.mode.REG_32;
import ru.galrivex.microtesk.model.armv8.op.add_32;
import ru.galrivex.microtesk.model.armv8.op.aix;
import ru.galrivex.microtesk.model.decoder.DecoderItem;
import ru.galrivex.microtesk.model.decoder.DecoderResult;

// add (immediate, 32). Name add_32

public final class DecoderAdd_32 extends DecoderItem {
    private static DecoderAdd_32 instance = null;

    public static DecoderAdd_32 get() {
        if (null == instance) {
            instance = new DecoderAdd_32();
        }
        return instance;
    }

    private DecoderAdd_32() {
        // Same layout as DecoderAdd except that the top bit is 0. DecoderAix is shared by both,
        // so width is told apart only by this mask and by the REG_32 decoder.
        super(32, true, "00010001000000000000000000000000", "11111111000000000000000000000000");
    }

    @Override
    public DecoderResult decode(final BitVector img) {
        if (!isOpcMatch(img)) return null; // Empty result (unknown instruction)
        final BitVector image = img.field(0, getMaxImageSize() - 1);
        // Restart field reads at the top bit, since this instance is shared across decodes.
        resetPosition();

        REG_32 rd = null;
        REG_32 rn = null;
        Immediate imm12 = null;
        Immediate shift = null;
        // immediate fields are decoded by aix

        aix aix_instance = ((aix) readNextPrimitive(image, DecoderAix.get()));
        if (null == aix_instance) return null;
        // Only imm12 and shift are kept from aix. Its flag bits are already fixed to 0, 0, 1 by
        // this class's mask.
        imm12 = aix_instance.imm12;
        shift = aix_instance.shift;
        // 32-bit source register
        rn = (REG_32) readNextPrimitive(image, DecoderREG_32.get());
        if (null == rn) return null;
        // destination register type
        rd = (REG_32) readNextPrimitive(image, DecoderREG_32.get());
        if (null == rd) return null;
        // rd comes first in the constructor, although it is read last.
        return newResult(new add_32(rd, rn, imm12, shift));
    }
}
