/*
 * Keeps one lazily created MetaGroup of kind OP, named "MIPSBpuCompactI", that holds exactly one
 * member.
 */
package ru.galrivex.microtesk.model.mips64.metadata;

import ru.galrivex.microtesk.model.metadata.MetaData;
import ru.galrivex.microtesk.model.metadata.MetaGroup;

public final class MIPSBpuCompactI extends MetaGroup {
  private static MIPSBpuCompactI instance = null;

  /**
   * The first call runs the private constructor, and later calls return that same stored object.
   */
  public static MIPSBpuCompactI get() {
    if(null == instance) {
      instance = new MIPSBpuCompactI();
    }
    return instance;
  }

  private MIPSBpuCompactI() {
    super(Kind.OP, "MIPSBpuCompactI", new MetaData[] {
          bc.get()
        });
  }
}
