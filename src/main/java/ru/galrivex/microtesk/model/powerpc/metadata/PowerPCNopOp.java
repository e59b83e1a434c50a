/*
 * Wraps the nop operation as the sole member of a lazily created operation group. Op lists this
 * group among its members, and the model factory also registers it directly.
 */
package ru.galrivex.microtesk.model.powerpc.metadata;

import ru.galrivex.microtesk.model.metadata.MetaData;
import ru.galrivex.microtesk.model.metadata.MetaGroup;

/**
 * The {@link PowerPCNopOp} class implements the {@code PowerPCNopOp} meta data.
 * 
 */

public final class PowerPCNopOp extends MetaGroup {
  private static PowerPCNopOp instance = null;

  public static PowerPCNopOp get() {
    if (null == instance) {
      instance = new PowerPCNopOp();
    }
    return instance;
  }

  /**
   * nop.get() runs here, so the nop singleton exists before this group does.
   */
  private PowerPCNopOp() {
    super(Kind.OP, "PowerPCNopOp", new MetaData[] {nop.get()});
  }
}
