/*
 * Keeps one lazily built MetaGroup of kind OP, named "MIPS64MmuOp", whose sole member comes from
 * MipsMmuOp.get().
 */
package ru.galrivex.microtesk.model.mips64.metadata;

import ru.galrivex.microtesk.model.metadata.MetaData;
import ru.galrivex.microtesk.model.metadata.MetaGroup;

public final class MIPS64MmuOp extends MetaGroup {
  private static MIPS64MmuOp instance = null;

  /**
   * Constructs on the first call and afterwards returns the stored instance.
   */
  public static MIPS64MmuOp get() {
    if(null == instance) {
      instance = new MIPS64MmuOp();
    }
    return instance;
  }

  private MIPS64MmuOp() {
    super(Kind.OP, "MIPS64MmuOp", new MetaData[] {
          MipsMmuOp.get()
        });
  }
}
