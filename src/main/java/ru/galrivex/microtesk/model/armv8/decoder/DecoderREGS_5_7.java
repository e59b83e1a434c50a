/*
 * Groups 21 decoders into a 15-bit DecoderGroup singleton whose third constructor argument is
 * fifteen 1 characters, matching the width.
 */
package ru.galrivex.microtesk.model.armv8.decoder;

import ru.galrivex.microtesk.model.decoder.DecoderGroup;

public final class DecoderREGS_5_7 extends DecoderGroup {
  private static DecoderREGS_5_7 instance = null;

  public static DecoderREGS_5_7 get() {
    if (null == instance) {
      instance = new DecoderREGS_5_7();
    }
    return instance;
  }

  private DecoderREGS_5_7() {
    super(
        15,
        true,
        "111111111111111");

    add(DecoderMSPSR_EL1.get());
    add(DecoderMELR_EL1.get());
    add(DecoderMSP_EL0.get());
    add(DecoderMSPSel.get());
    add(DecoderMCurrentEL.get());
    add(DecoderMDAIF.get());
    add(DecoderMNZCV.get());
    add(DecoderMFPCR.get());
    add(DecoderMFPSR.get());
    add(DecoderMDSPSR_EL0.get());
    add(DecoderMDLR_EL0.get());
    add(DecoderMSPSR_EL2.get());
    add(DecoderMELR_EL2.get());

    // These eight entries are added after a blank line and follow the first thirteen;
    // DecoderSYSREG adds this whole group third among its members.
    add(DecoderMSP_EL1.get());
    add(DecoderMSPSR_irq.get());
    add(DecoderMSPSR_abt.get());
    add(DecoderMSPSR_und.get());
    add(DecoderMSPSR_fiq.get());
    add(DecoderMSPSR_EL3.get());
    add(DecoderMELR_EL3.get());
    add(DecoderMSP_EL2.get());
  }
}
