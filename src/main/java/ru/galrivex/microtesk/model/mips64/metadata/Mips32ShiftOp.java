/*
 * Builds the MetaGroup of kind OP named "Mips32ShiftOp", whose three members are the group
 * Mips32ShiftRRI, Mips32ShiftRRR and bitswap, in that order.
 */
package ru.galrivex.microtesk.model.mips64.metadata;

import ru.galrivex.microtesk.model.metadata.MetaData;
import ru.galrivex.microtesk.model.metadata.MetaGroup;

public final class Mips32ShiftOp extends MetaGroup {
  private static Mips32ShiftOp instance = null;

  public static Mips32ShiftOp get() {
    if(null == instance) {
      instance = new Mips32ShiftOp();
    }
    return instance;
  }

  private Mips32ShiftOp() {
    // Each member's get() runs during the super call, so the first call to this get() also builds
    // Mips32ShiftRRI if it is not already built.
    super(Kind.OP, "Mips32ShiftOp", new MetaData[] {
          Mips32ShiftRRI.get(),
          Mips32ShiftRRR.get(),
          bitswap.get()
        });
  }
}
