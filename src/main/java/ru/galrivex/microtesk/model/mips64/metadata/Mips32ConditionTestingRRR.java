/*
 * Builds the shared MetaGroup of kind OP named "Mips32ConditionTestingRRR", with four members:
 * slt, sltu, movn and movz. Mips32ConditionTestingOp lists it as its first member.
 */
package ru.galrivex.microtesk.model.mips64.metadata;

import ru.galrivex.microtesk.model.metadata.MetaData;
import ru.galrivex.microtesk.model.metadata.MetaGroup;

public final class Mips32ConditionTestingRRR extends MetaGroup {
  private static Mips32ConditionTestingRRR instance = null;

  /**
   * The first call constructs the group, and every later call returns that stored object.
   */
  public static Mips32ConditionTestingRRR get() {
    if(null == instance) {
      instance = new Mips32ConditionTestingRRR();
    }
    return instance;
  }

  private Mips32ConditionTestingRRR() {
    super(Kind.OP, "Mips32ConditionTestingRRR", new MetaData[] {
          slt.get(),
          sltu.get(),
          movn.get(),
          movz.get()
        });
  }
}
