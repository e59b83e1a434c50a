/*
 * Lazily builds one shared OP-kind group: the first get() runs the constructor, which registers
 * MipsBpuOp, and every later call returns that same object.
 */
package ru.galrivex.microtesk.model.mips64.metadata;

import ru.galrivex.microtesk.model.metadata.MetaGroup;

public final class MIPS64BpuOp extends MetaGroup {
  private static MIPS64BpuOp instance = null;

  public static MIPS64BpuOp get() {
    if (null == instance)
      instance = new MIPS64BpuOp();

    return instance;
  }

  /**
   * Operation group whose single member is MipsBpuOp.
   */
  private MIPS64BpuOp() {
    super(MetaGroup.Kind.OP, "MIPS64BpuOp",
        MipsBpuOp.get());
  }
}
