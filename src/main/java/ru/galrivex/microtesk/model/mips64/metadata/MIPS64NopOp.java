/*
 * Keeps a single MetaGroup of kind OP, named "MIPS64NopOp", with the two members nop and ssnop in
 * that order.
 */
package ru.galrivex.microtesk.model.mips64.metadata;

import ru.galrivex.microtesk.model.metadata.MetaData;
import ru.galrivex.microtesk.model.metadata.MetaGroup;

public final class MIPS64NopOp extends MetaGroup {
  private static MIPS64NopOp instance = null;

  /**
   * The field is null before the first call, which is the only call that builds the group.
   */
  public static MIPS64NopOp get() {
    if(null == instance) {
      instance = new MIPS64NopOp();
    }
    return instance;
  }

  private MIPS64NopOp() {
    super(Kind.OP, "MIPS64NopOp", new MetaData[] {
          nop.get(),
          ssnop.get()
        });
  }
}
