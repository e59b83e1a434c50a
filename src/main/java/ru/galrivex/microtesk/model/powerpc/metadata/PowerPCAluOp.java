/*
 * Wraps the arithmetic group as the only member of an operation group. The group is held as a
 * lazily built singleton that Op lists among its members.
 */
package ru.galrivex.microtesk.model.powerpc.metadata;

import ru.galrivex.microtesk.model.metadata.MetaData;
import ru.galrivex.microtesk.model.metadata.MetaGroup;

/**
 * The {@link PowerPCAluOp} class implements the {@code PowerPCAluOp} meta data.
 * 
 */

public final class PowerPCAluOp extends MetaGroup {
  private static PowerPCAluOp instance = null;

  public static PowerPCAluOp get() {
    if (null == instance) {
      instance = new PowerPCAluOp();
    }
    return instance;
  }

  /**
   * Calling PowerPCArithmetic.get() here builds that group and all its operations first.
   */
  private PowerPCAluOp() {
    super(Kind.OP, "PowerPCAluOp", new MetaData[] {PowerPCArithmetic.get()});
  }
}
