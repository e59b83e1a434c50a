/*
 * Collects 22 system-register decoders into one 15-bit DecoderGroup, created on the first get()
 * call and reused afterwards. DecoderSYSREG adds this group as its first member.
 */
package ru.galrivex.microtesk.model.armv8.decoder;

import ru.galrivex.microtesk.model.decoder.DecoderGroup;

public final class DecoderREGS_5_5 extends DecoderGroup {
  private static DecoderREGS_5_5 instance = null;

  public static DecoderREGS_5_5 get() {
    if (null == instance) {
      instance = new DecoderREGS_5_5();
    }
    return instance;
  }

  private DecoderREGS_5_5() {
    // This group passes null as its third argument, unlike DecoderREGS_5_7 and DecoderREGS_8_1,
    // which pass fifteen 1 characters. The width of 15 matches the other groups nested beside it
    // in DecoderSYSREG.
    super(15, true, null);

    add(DecoderMOSDTRRX_EL1.get());
    add(DecoderMMDCCINT_EL1.get());
    add(DecoderMMDSCR_EL1.get());
    add(DecoderMOSDTRTX_EL1.get());
    add(DecoderMOSECCR_EL1.get());
    add(DecoderMDBGBVR_EL1.get());
    add(DecoderMDBGBCR_EL1.get());
    add(DecoderMDBGWVR_EL1.get());
    add(DecoderMDBGWCR_EL1.get());
    add(DecoderMMDRAR_EL1.get());
    add(DecoderMOSLAR_EL1.get());
    add(DecoderMOSLSR_EL1.get());
    add(DecoderMOSDLR_EL1.get());
    add(DecoderMDBGPRCR_EL1.get());
    add(DecoderMDBGCLAIMSET_EL1.get());
    add(DecoderMDBGCLAIMCLR_EL1.get());
    add(DecoderMDBGAUTHSTATUS_EL1.get());
    add(DecoderMMDCCSR_EL0.get());
    add(DecoderMDBGDTR_EL0.get());
    add(DecoderMDBGDTRRX_EL0.get());
    add(DecoderMDBGDTRTX_EL0.get());
    add(DecoderMDBGVCR32_EL2.get());

  }
}
