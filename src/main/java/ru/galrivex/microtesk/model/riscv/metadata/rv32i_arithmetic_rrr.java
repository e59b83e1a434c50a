/*
 * Forms the "rv32i_arithmetic_rrr" group from add, sub, xor, or and and. These are the same
 * objects rv32i lists, so a change to one of these operation classes shows up in both groups.
 */
package ru.galrivex.microtesk.model.riscv.metadata;

import ru.galrivex.microtesk.model.metadata.MetaData;
import ru.galrivex.microtesk.model.metadata.MetaGroup;

public final class rv32i_arithmetic_rrr extends MetaGroup {
  private static rv32i_arithmetic_rrr instance = null;

  public static rv32i_arithmetic_rrr get() {
    if (null == instance) {
      instance = new rv32i_arithmetic_rrr();
    }
    return instance;
  }

  private rv32i_arithmetic_rrr() {
    super(Kind.OP, "rv32i_arithmetic_rrr", new MetaData[] {
        add.get(), sub.get(),
        xor.get(), or.get(), and.get(),
    });
  }
}
