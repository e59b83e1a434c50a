/*
 * Builds the MetaGroup of kind OP named "Mips32ConditionTestingOp", whose two members are the
 * groups Mips32ConditionTestingRRR and Mips32ConditionTestingRRI, in that order.
 */
package ru.galrivex.microtesk.model.mips64.metadata;

import ru.galrivex.microtesk.model.metadata.MetaData;
import ru.galrivex.microtesk.model.metadata.MetaGroup;

public final class Mips32ConditionTestingOp extends MetaGroup {
  private static Mips32ConditionTestingOp instance = null;

  public static Mips32ConditionTestingOp get() {
    if(null == instance) {
      instance = new Mips32ConditionTestingOp();
    }
    return instance;
  }

  private Mips32ConditionTestingOp() {
    // Both child groups are fetched here, so the first call to this get() builds either of them if
    // it was not created earlier.
    super(Kind.OP, "Mips32ConditionTestingOp", new MetaData[] {
          Mips32ConditionTestingRRR.get(),
          Mips32ConditionTestingRRI.get()
        });
  }
}
