/*
 * Builds the shared MetaGroup of kind OP named "MIPSBpuRRI", with four members in this order: beq,
 * beql, bne and bnel.
 */
package ru.galrivex.microtesk.model.mips64.metadata;

import ru.galrivex.microtesk.model.metadata.MetaData;
import ru.galrivex.microtesk.model.metadata.MetaGroup;

public final class MIPSBpuRRI extends MetaGroup {
  private static MIPSBpuRRI instance = null;

  /**
   * The first call runs the private constructor, and later calls get that stored instance back.
   */
  public static MIPSBpuRRI get() {
    if(null == instance) {
      instance = new MIPSBpuRRI();
    }
    return instance;
  }

  private MIPSBpuRRI() {
    super(Kind.OP, "MIPSBpuRRI", new MetaData[] {
          beq.get(),
          beql.get(),
          bne.get(),
          bnel.get()
        });
  }
}
