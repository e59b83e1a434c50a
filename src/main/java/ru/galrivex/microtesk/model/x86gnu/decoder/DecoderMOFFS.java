/*
 * Builds one lazily created DecoderGroup of width 16, passing no pattern string (null), from
 * twenty-four child decoders, each fetched through its own get().
 */
package ru.galrivex.microtesk.model.x86gnu.decoder;

import ru.galrivex.microtesk.model.decoder.DecoderGroup;

public final class DecoderMOFFS extends DecoderGroup {
  private static DecoderMOFFS instance = null;

  public static DecoderMOFFS get() {
    if (null == instance)
      instance = new DecoderMOFFS();

    return instance;
  }

  private DecoderMOFFS() {
    super(16, false, null);

    // Children are added in four blocks of six. Each block holds one RIAM, BIAM, IAM_D8, BIDAM_D8,
    // IAM_D16 and BIDAM_D16 entry, except that the last block starts with DecoderDOAM instead of
    // an RIAM.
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
