/*
 * Builds the MetaGroup of kind OP named "MIPS64FpuOp", whose five members are themselves groups
 * reached through their own get() methods, among them MIPS64FpuMEM, MIPS64FpuMove and
 * MIPS64FpuConvert.
 */
package ru.galrivex.microtesk.model.mips64.metadata;

import ru.galrivex.microtesk.model.metadata.MetaData;
import ru.galrivex.microtesk.model.metadata.MetaGroup;

public final class MIPS64FpuOp extends MetaGroup {
  private static MIPS64FpuOp instance = null;

  public static MIPS64FpuOp get() {
    if(null == instance) {
      instance = new MIPS64FpuOp();
    }
    return instance;
  }

  private MIPS64FpuOp() {
    // Each child get() runs here, so the first call to this class's get() also builds any child
    // group that was not created earlier.
    super(Kind.OP, "MIPS64FpuOp", new MetaData[] {
          MIPS64FpuArithmetic.get(),
          MIPS64FpuBranch.get(),
          MIPS64FpuMEM.get(),
          MIPS64FpuMove.get(),
          MIPS64FpuConvert.get()
        });
  }
}
