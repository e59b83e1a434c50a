/*
 * Keeps one lazily built MetaGroup of kind OP, named "Mips32ShiftRRI", that holds four members
 * (rotr, sll, sra and srl) and is the first member of Mips32ShiftOp.
 */
package ru.galrivex.microtesk.model.mips64.metadata;

import ru.galrivex.microtesk.model.metadata.MetaData;
import ru.galrivex.microtesk.model.metadata.MetaGroup;

public final class Mips32ShiftRRI extends MetaGroup {
  private static Mips32ShiftRRI instance = null;

  /**
   * The group is created on the first call only, and every later call returns it.
   */
  public static Mips32ShiftRRI get() {
    if(null == instance) {
      instance = new Mips32ShiftRRI();
    }
    return instance;
  }

  private Mips32ShiftRRI() {
    super(Kind.OP, "Mips32ShiftRRI", new MetaData[] {
          rotr.get(),
          sll.get(),
          sra.get(),
          srl.get()
        });
  }
}
