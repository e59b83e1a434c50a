/*
 * Wraps PowerPCBpuBranch as the sole member of a lazily created operation group. Op lists this
 * group among its four members.
 */
package ru.galrivex.microtesk.model.powerpc.metadata;

import ru.galrivex.microtesk.model.metadata.MetaData;
import ru.galrivex.microtesk.model.metadata.MetaGroup;

/**
 * The {@link PowerPCBpuOp} class implements the {@code PowerPCBpuOp} meta data.
 * 
 */

public final class PowerPCBpuOp extends MetaGroup {
  private static PowerPCBpuOp instance = null;

  public static PowerPCBpuOp get() {
    if (null == instance) {
      instance = new PowerPCBpuOp();
    }
    return instance;
  }

  /**
   * Calling PowerPCBpuBranch.get() here builds the branch group and its 22 operations first.
   */
  private PowerPCBpuOp() {
    super(Kind.OP, "PowerPCBpuOp", new MetaData[] {PowerPCBpuBranch.get()});
  }
}
