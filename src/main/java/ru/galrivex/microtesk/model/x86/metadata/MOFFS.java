/*
 * Describes MOFFS as a group of addressing modes. get() builds one shared instance on first use.
 * Any of the listed modes can stand where a MOFFS operand is expected, as in the segment-register
 * move decoders that read their memory operand through DecoderMOFFS.
 */
package ru.galrivex.microtesk.model.x86.metadata;

import ru.galrivex.microtesk.model.metadata.MetaData;
import ru.galrivex.microtesk.model.metadata.MetaGroup;

public final class MOFFS extends MetaGroup {
  private static MOFFS instance = null;

  public static MOFFS get() {
    if (null == instance) {
      instance = new MOFFS();
    }

    return instance;
  }

  private MOFFS() {
    // There are twenty-four members, listed in four rows of six; each member comes from its own
    // shared get() instance.
    super(
        Kind.MODE,
        "MOFFS",
        new MetaData[] {
          RIAM_BX.get(),
          BIAM_BX_SI.get(),
          IAM_BX_D8.get(),
          BIDAM_BX_SI_D8.get(),
          IAM_BX_D16.get(),
          BIDAM_BX_SI_D16.get(),
          RIAM_SI.get(),
          BIAM_BX_DI.get(),
          IAM_BP_D8.get(),
          BIDAM_BX_DI_D8.get(),
          IAM_BP_D16.get(),
          BIDAM_BX_DI_D16.get(),
          RIAM_DI.get(),
          BIAM_BP_SI.get(),
          IAM_SI_D8.get(),
          BIDAM_BP_SI_D8.get(),
          IAM_SI_D16.get(),
          BIDAM_BP_SI_D16.get(),
          DOAM.get(),
          BIAM_BP_DI.get(),
          IAM_DI_D8.get(),
          BIDAM_BP_DI_D8.get(),
          IAM_DI_D16.get(),
          BIDAM_BP_DI_D16.get()
        }
    );
  }
}
