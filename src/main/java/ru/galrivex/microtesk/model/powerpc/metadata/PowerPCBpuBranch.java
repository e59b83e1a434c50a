/*
 * Groups 22 branch operations into one operation group that PowerPCBpuOp wraps. These cover the
 * plain, absolute, link, conditional, true/false-condition, link-register and count-register
 * forms. The single instance is created on the first get() call.
 */
package ru.galrivex.microtesk.model.powerpc.metadata;

import ru.galrivex.microtesk.model.metadata.MetaData;
import ru.galrivex.microtesk.model.metadata.MetaGroup;

/**
 * The {@link PowerPCBpuBranch} class implements the {@code PowerPCBpuBranch} meta data.
 * 
 */

public final class PowerPCBpuBranch extends MetaGroup {
  private static PowerPCBpuBranch instance = null;

  public static PowerPCBpuBranch get() {
    if (null == instance) {
      instance = new PowerPCBpuBranch();
    }
    return instance;
  }

  /**
   * Each member's get() runs while the array is built, so those branch singletons are created
   * before this group.
   */
  private PowerPCBpuBranch() {
    super(
        Kind.OP,
        "PowerPCBpuBranch",
        new MetaData[] {b.get(), ba.get(), bl.get(), bla.get(), bclr.get(), bclrl.get(), blr.get(),
            blrl.get(), bc.get(), bca.get(), bcl.get(), bcla.get(), bt.get(), bta.get(), btl.get(),
            btla.get(), bf.get(), bfa.get(), bfl.get(), bfla.get(), bcctr.get(), bcctrl.get()});
  }
}
