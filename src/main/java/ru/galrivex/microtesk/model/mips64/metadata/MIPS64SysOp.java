/*
 * Lazily builds one shared OP-kind MetaGroup named MIPS64SysOp. The first get() runs the
 * constructor, which also builds MipsSysOp through its own get(), and stores the result for every
 * later call.
 */
package ru.galrivex.microtesk.model.mips64.metadata;

import ru.galrivex.microtesk.model.metadata.MetaData;
import ru.galrivex.microtesk.model.metadata.MetaGroup;

public final class MIPS64SysOp extends MetaGroup {
  private static MIPS64SysOp instance = null;

  public static MIPS64SysOp get() {
    if(null == instance) {
      instance = new MIPS64SysOp();
    }
    return instance;
  }

  /**
   * Single-member wrapper around MipsSysOp that gives it a MIPS64-prefixed group name.
   */
  private MIPS64SysOp() {
    super(Kind.OP, "MIPS64SysOp", new MetaData[] {
          MipsSysOp.get()
        });
  }
}
