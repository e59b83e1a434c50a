/*
 * Keeps one lazily built MetaGroup of kind OP, named "Mips32ConditionTestingRRI", that holds two
 * members, slti and sltiu, and is the second member of Mips32ConditionTestingOp.
 */
package ru.galrivex.microtesk.model.mips64.metadata;

import ru.galrivex.microtesk.model.metadata.MetaData;
import ru.galrivex.microtesk.model.metadata.MetaGroup;

public final class Mips32ConditionTestingRRI extends MetaGroup {
  private static Mips32ConditionTestingRRI instance = null;

  /**
   * The group is built on the first call only, and later calls reuse it.
   */
  public static Mips32ConditionTestingRRI get() {
    if(null == instance) {
      instance = new Mips32ConditionTestingRRI();
    }
    return instance;
  }

  private Mips32ConditionTestingRRI() {
    super(Kind.OP, "Mips32ConditionTestingRRI", new MetaData[] {
          slti.get(),
          sltiu.get()
        });
  }
}
