/*
 * Decodes the 64-bit and (bitmask immediate) word into an and_bitmask operation with REG operands
 * rd and rn plus the N, imms and immr immediates. After the class pattern has checked the top nine
 * bits, decode hands the bitmask fields to the DecoderLix sub-decoder and copies N_in, imms_in and
 * immr_in from its lix result. The read position then continues into rn and rd.
 */
package ru.galrivex.microtesk.model.armv8.decoder;

import ru.galrivex.fortress.data.types.bitvector.BitVector;
import ru.galrivex.microtesk.model.Immediate;
import ru.galrivex.microtesk.model.armv8.mode.REG;
import ru.galrivex.microtesk.model.armv8.op.and_bitmask;
import ru.galrivex.microtesk.model.armv8.op.lix;
import ru.galrivex.microtesk.model.decoder.DecoderItem;
import ru.galrivex.microtesk.model.decoder.DecoderResult;

public final class DecoderAnd_bitmask extends DecoderItem {
    private static DecoderAnd_bitmask instance = null;

    public static DecoderAnd_bitmask get() {
        if (null == instance) {
            instance = new DecoderAnd_bitmask();
        }
        return instance;
    }

    private DecoderAnd_bitmask() {
        // The mask fixes bits 31..23 to 100100100. Everything below bit 23 is left to lix and to
        // the register decoders.
        super(32, true, "10010010000000000000000000000000", "11111111100000000000000000000000");
    }

    @Override
    public DecoderResult decode(final BitVector img) {
        if (!isOpcMatch(img)) return null; // Empty result (unknown instruction)
        final BitVector image = img.field(0, getMaxImageSize() - 1);
        resetPosition();

        // 64-bit destination general-purpose register register type
        REG rd = null;
        // 64-bit source general-purpose register register type
        REG rn = null;
        // operation attribute N
        Immediate N = null;
        // imms and immr are not checked in any way here. Any values that lix produces are passed
        // on as they are.
        Immediate imms = null;
        Immediate immr = null;
        // bitmask immediate fields are decoded by lix
        lix lix_instance = (lix) readNextPrimitive(image, DecoderLix.get());
        // A null from DecoderLix ends decoding before any register is read.
        if (null == lix_instance) return null;
        N = lix_instance.N_in;
        imms = lix_instance.imms_in;
        // The three fields are copied before the registers are read. Since lix's fields are read
        // in place, rn and rd start wherever lix left the read position.
        immr = lix_instance.immr_in;

        // general-purpose register register type
        rn = (REG) readNextPrimitive(image, DecoderREG.get());
        if (null == rn) return null;
        // general-purpose register register type
        rd = (REG) readNextPrimitive(image, DecoderREG.get());
        if (null == rd) return null;
        // The constructor takes imms before immr, which is the reverse of the order in which they
        // were copied from lix.
        return newResult(new and_bitmask(rd, rn, N, imms, immr));
    }
}
