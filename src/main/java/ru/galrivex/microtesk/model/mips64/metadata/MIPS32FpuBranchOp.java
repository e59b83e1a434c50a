/*
 * Groups eight operation descriptors under one name as operation metadata. The group instance is
 * made on the first get call, which in turn fetches each member's own singleton.
 */
package ru.galrivex.microtesk.model.mips64.metadata;

import ru.galrivex.microtesk.model.metadata.MetaData;
import ru.galrivex.microtesk.model.metadata.MetaGroup;

public final class MIPS32FpuBranchOp extends MetaGroup {
  private static MIPS32FpuBranchOp instance = null;

  public static MIPS32FpuBranchOp get() {
    if (null == instance) {
      instance = new MIPS32FpuBranchOp();
    }

    return instance;
  }

  private MIPS32FpuBranchOp() {
    super(Kind.OP, "MIPS32FpuBranchOp", new MetaData[]{
        bc1f.get(),
        bc1f2.get(),
        bc1fl.get(),
        bc1fl2.get(),
        bc1t.get(),
        bc1t2.get(),
        bc1tl.get(),
        bc1tl2.get()});
  }
}
