/*
 * Defines the top-level operation group as a lazily created singleton. Its members are the ALU,
 * branch, memory and no-op groups.
 */
package ru.galrivex.microtesk.model.powerpc.metadata;

import ru.galrivex.microtesk.model.metadata.MetaData;
import ru.galrivex.microtesk.model.metadata.MetaGroup;

/**
 * The {@link Op} class implements the {@code Op} meta data.
 * 
 */

public final class Op extends MetaGroup {
  private static Op instance = null;

  public static Op get() {
    if (null == instance) {
      instance = new Op();
    }
    return instance;
  }

  /**
   * Four members. Building Op first builds each of these subgroups through its own get().
   */
  private Op() {
    super(Kind.OP, "Op", new MetaData[] {PowerPCAluOp.get(), PowerPCBpuOp.get(), PowerPCMmuOp.get(),
        PowerPCNopOp.get()});
  }
}
