/*
 * Bundles 23 decoders, mostly with names ending in _EL2, _EL12 or _EL1, into the fourth and last
 * 15-bit group of DecoderSYSREG, built on the first get() call.
 */
package ru.galrivex.microtesk.model.armv8.decoder;

import ru.galrivex.microtesk.model.decoder.DecoderGroup;

public final class DecoderREGS_8_1 extends DecoderGroup {
  private static DecoderREGS_8_1 instance = null;

  public static DecoderREGS_8_1 get() {
    if (null == instance) {
      instance = new DecoderREGS_8_1();
    }
    return instance;
  }

  private DecoderREGS_8_1() {
    // It has the same width and all-ones third argument as DecoderREGS_5_7, so both groups differ
    // from DecoderREGS_5_5 and DecoderREGS_5_6, which pass null.
    super(
        15,
        true,
        "111111111111111");

    add(DecoderMCONTEXTIDR_EL2.get());
    add(DecoderMLORC_EL1.get());
    add(DecoderMLOREA_EL1.get());
    add(DecoderMLORID_EL1.get());
    add(DecoderMLORN_EL1.get());
    add(DecoderMLORSA_EL1.get());
    add(DecoderMPAN.get());
    add(DecoderMTTBR1_EL2.get());
    add(DecoderMAFSR0_EL12.get());
    add(DecoderMAFSR1_EL12.get());
    add(DecoderMAMAIR_EL12.get());
    add(DecoderMCONTEXTIDR_EL12.get());
    add(DecoderMCPACR_EL12.get());
    add(DecoderMELR_EL12.get());
    add(DecoderMESR_EL12.get());
    add(DecoderMFAR_EL12.get());
    add(DecoderMMAIR_EL12.get());
    add(DecoderMSCTLR_EL12.get());
    add(DecoderMSPSR_EL12.get());
    add(DecoderMTCR_EL12.get());
    add(DecoderMTTBR0_EL12.get());
    add(DecoderMTTBR1_EL12.get());
    add(DecoderMVBAR_EL12.get());
  }
}
