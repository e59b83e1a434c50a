/*
 * Metadata for the DSCRATCH addressing mode: XWORD-typed with no arguments, created on the first
 * get() call and shared after that.
 */
package ru.galrivex.microtesk.model.riscv.metadata;

import ru.galrivex.microtesk.model.metadata.MetaAddressingMode;
import ru.galrivex.microtesk.model.riscv.TypeDefs;

public final class DSCRATCH extends MetaAddressingMode {
  private static DSCRATCH instance = null;

  public static DSCRATCH get() {
    // Only the first call creates the instance; every later call returns that same object.
    if(null == instance) {
      instance = new DSCRATCH();
    }

    return instance;
  }

  private DSCRATCH() {
    super("DSCRATCH", TypeDefs.XWORD, false, false, false, false, false, 0);
  }
}
