/*
 * Builds the shared MetaGroup of kind OP named "Mips32LogicalRRR", with four members: and, nor, or
 * and xor. It is the first member of Mips32LogicalOp.
 */
package ru.galrivex.microtesk.model.mips64.metadata;

import ru.galrivex.microtesk.model.metadata.MetaData;
import ru.galrivex.microtesk.model.metadata.MetaGroup;

public final class Mips32LogicalRRR extends MetaGroup {
  private static Mips32LogicalRRR instance = null;

  /**
   * The first call runs the private constructor, and later calls return that same instance.
   */
  public static Mips32LogicalRRR get() {
    if(null == instance) {
      instance = new Mips32LogicalRRR();
    }
    return instance;
  }

  private Mips32LogicalRRR() {
    super(Kind.OP, "Mips32LogicalRRR", new MetaData[] {
          and.get(),
          nor.get(),
          or.get(),
          xor.get()
        });
  }
}
