/*
 * Groups the single 8-bit decoder DecoderC_BRANCH_IMM, whose width matches the group's, so
 * decoding through the group yields that immediate.
 */
package ru.galrivex.microtesk.model.riscv.decoder;

import ru.galrivex.microtesk.model.decoder.DecoderGroup;

public final class DecoderC_BRANCH_OFFSET_M2 extends DecoderGroup {
    private static DecoderC_BRANCH_OFFSET_M2 instance = null;

    public static DecoderC_BRANCH_OFFSET_M2 get() {
        if (null == instance) {
            instance = new DecoderC_BRANCH_OFFSET_M2();
        }
        return instance;
    }

    private DecoderC_BRANCH_OFFSET_M2() {
        super(8, true, null);
        add(DecoderC_BRANCH_IMM.get());
    }
}
