/*
 * Groups fifteen operations under the name FP, fetching each member through its own get() so the
 * group holds the shared singletons; both channel1 and channel2 list this group.
 */
package ru.galrivex.microtesk.model.vliw.metadata;

import ru.galrivex.microtesk.model.metadata.MetaData;
import ru.galrivex.microtesk.model.metadata.MetaGroup;

/**
 * Operation group FP.
 */
public final class FP extends MetaGroup {
  private static FP instance = null;

  public static FP get() {
    if (null == instance)
      instance = new FP();
    return instance;
  }

  private FP() {
    super(MetaGroup.Kind.OP, "FP", new MetaData[] {
      ADD_S.get(),
      SUB_S.get(),
      MUL_S.get(),
      NEG_S.get(),
      ABS_S.get(),
      C_EQ_S.get(),
      C_LT_S.get(),
      C_LE_S.get(),
      MOV_S.get(),
      MTF.get(),
      MFF.get(),
      MOVT_S.get(),
      MOVF_S.get(),
      MOVN_S.get(),
      MOVZ_S.get()
    });
  }
}
