/*
 * Groups the RV32M multiply, divide and remainder operations as "rv32m"; the word-sized variants
 * such as remw and remuw live in rv64m instead.
 */
package ru.galrivex.microtesk.model.riscv.metadata;

import ru.galrivex.microtesk.model.metadata.MetaData;
import ru.galrivex.microtesk.model.metadata.MetaGroup;

public final class rv32m extends MetaGroup {
  private static rv32m instance = null;

  public static rv32m get() {
    if (null == instance) {
      instance = new rv32m();
    }
    return instance;
  }

  private rv32m() {
    super(Kind.OP, "rv32m", new MetaData[] {
      // Multipication
      mul.get(), mulh.get(), mulhsu.get(), mulhu.get(),
      // Division
      div.get(), divu.get(),
      // Remainder
      rem.get(), remu.get(),
    });
  }
}
