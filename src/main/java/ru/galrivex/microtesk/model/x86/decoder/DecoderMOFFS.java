/*
 * Builds a single decoder group with width 16 that collects 24 addressing-mode decoders, each
 * obtained from its own singleton get(). The group holds no pattern of its own; it is made only of
 * the items registered in its constructor.
 */
package ru.galrivex.microtesk.model.x86.decoder;

import ru.galrivex.microtesk.model.decoder.DecoderGroup;

public final class DecoderMOFFS extends DecoderGroup {
  private static DecoderMOFFS instance = null;
  
  public static DecoderMOFFS get() {
    if (null == instance) {
      instance = new DecoderMOFFS();
    }
    return instance;
  }

  /**
   * The registrations fall into four runs of six. Each run starts with a RIAM or DOAM entry,
   * followed by BIAM, an IAM D8, a BIDAM D8, an IAM D16 and a BIDAM D16 entry. Keep this grouping
   * when adding or reordering items.
   */
  private DecoderMOFFS() {
    super(16, false, null);
    
    add(DecoderRIAM_BX.get());
    add(DecoderBIAM_BX_SI.get());
    add(DecoderIAM_BX_D8.get());
    add(DecoderBIDAM_BX_SI_D8.get());
    add(DecoderIAM_BX_D16.get());
    add(DecoderBIDAM_BX_SI_D16.get());
    add(DecoderRIAM_SI.get());
    add(DecoderBIAM_BX_DI.get());
    add(DecoderIAM_BP_D8.get());
    add(DecoderBIDAM_BX_DI_D8.get());
    add(DecoderIAM_BP_D16.get());
    add(DecoderBIDAM_BX_DI_D16.get());
    add(DecoderRIAM_DI.get());
    add(DecoderBIAM_BP_SI.get());
    add(DecoderIAM_SI_D8.get());
    add(DecoderBIDAM_BP_SI_D8.get());
    add(DecoderIAM_SI_D16.get());
    add(DecoderBIDAM_BP_SI_D16.get());
    add(DecoderDOAM.get());
    add(DecoderBIAM_BP_DI.get());
    add(DecoderIAM_DI_D8.get());
    add(DecoderBIDAM_BP_DI_D8.get());
    add(DecoderIAM_DI_D16.get());
    add(DecoderBIDAM_BP_DI_D16.get());
  }
}
