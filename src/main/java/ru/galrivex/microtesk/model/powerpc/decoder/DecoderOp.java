package ru.galrivex.microtesk.model.powerpc.decoder;

import ru.galrivex.microtesk.model.decoder.DecoderGroup;

/**
 * Groups the four PowerPC operation decoders under one 32-bit entry. The group passes no
 * condition of its own.
 */
@SuppressWarnings("unused")
public final class DecoderOp extends DecoderGroup {
    private static DecoderOp instance = null;

    public static DecoderOp get() {
        if (null == instance) {
            instance = new DecoderOp();
        }

        return instance;
    }

    private DecoderOp() {
        super(32, true,
                null); // Condition: (machineCode & mask) == value

        // Add the items of the group; nop first, as its image is also that of ori r0, r0, 0
        add(DecoderPowerPCNopOp.get());
        add(DecoderPowerPCAluOp.get());
        add(DecoderPowerPCBpuOp.get());
        add(DecoderPowerPCMmuOp.get());
    }
}
