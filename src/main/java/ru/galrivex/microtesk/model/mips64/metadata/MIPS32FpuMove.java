/*
 * Groups thirteen operation descriptors under the name MIPS32FpuMove as operation metadata. The
 * instance is created lazily on the first get call, which also obtains every member's singleton in
 * the listed order.
 */
package ru.galrivex.microtesk.model.mips64.metadata;

import ru.galrivex.microtesk.model.metadata.MetaData;
import ru.galrivex.microtesk.model.metadata.MetaGroup;

public final class MIPS32FpuMove extends MetaGroup {
  private static MIPS32FpuMove instance = null;

  public static MIPS32FpuMove get() {
    if (null == instance) {
      instance = new MIPS32FpuMove();
    }

    return instance;
  }

  private MIPS32FpuMove() {
    super(Kind.OP, "MIPS32FpuMove", new MetaData[]{
        cfc1.get(),
        ctc1.get(),
        mfc1.get(),
        mtc1.get(),
        mfhc1.get(),
        mthc1.get(),
        mov_fmt.get(),
        movf.get(),
        movf_fmt.get(),
        movn_fmt.get(),
        movt.get(),
        movt_fmt.get(),
        movz_fmt.get()});
  }
}
