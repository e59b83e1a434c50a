/*
 * Wraps the single 11-bit decoder DecoderC_JUMP_IMM in a group of the same width, with no fixed
 * pattern of its own.
 */
package ru.galrivex.microtesk.model.riscv.decoder;

import ru.galrivex.microtesk.model.decoder.DecoderGroup;

public final class DecoderC_JUMP_ADDR extends DecoderGroup {
    private static DecoderC_JUMP_ADDR instance = null;

    public static DecoderC_JUMP_ADDR get() {
        if (null == instance) {
            instance = new DecoderC_JUMP_ADDR();
        }
        return instance;
    }

    private DecoderC_JUMP_ADDR() {
        super(11, true, null);
        add(DecoderC_JUMP_IMM.get());
    }
}
