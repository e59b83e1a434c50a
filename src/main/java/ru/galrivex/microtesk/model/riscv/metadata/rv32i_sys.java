/*
 * Joins the rv32i_system group and the rv32i_pseudo_system group under "rv32i_sys". Its members
 * are groups, not operations, so building it builds both.
 */
package ru.galrivex.microtesk.model.riscv.metadata;

import ru.galrivex.microtesk.model.metadata.MetaData;
import ru.galrivex.microtesk.model.metadata.MetaGroup;

public final class rv32i_sys extends MetaGroup {

  private static rv32i_sys instance = null;

  public static rv32i_sys get() {
    if (null == instance) {
      instance = new rv32i_sys();
    }
    return instance;
  }

  private rv32i_sys() {
    super(Kind.OP, "rv32i_sys", new MetaData[] {
        rv32i_system.get(), rv32i_pseudo_system.get()
    });
  }
}
