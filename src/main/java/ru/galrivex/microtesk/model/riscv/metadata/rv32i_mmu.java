/*
 * Gathers the byte, halfword and word loads (lb through lhu) and the stores sb, sh and sw into the
 * "rv32i_mmu" group, which rv32i nests whole.
 */
package ru.galrivex.microtesk.model.riscv.metadata;

import ru.galrivex.microtesk.model.metadata.MetaData;
import ru.galrivex.microtesk.model.metadata.MetaGroup;

public final class rv32i_mmu extends MetaGroup {
  private static rv32i_mmu instance = null;

  public static rv32i_mmu get() {
    if (null == instance) {
      instance = new rv32i_mmu();
    }
    return instance;
  }

  private rv32i_mmu() {
    super(Kind.OP, "rv32i_mmu", new MetaData[] {
        // Register to load from memory
        lb.get(), lh.get(), lw.get(), lbu.get(), lhu.get(),
        // Register to store into memory
        sb.get(), sh.get(), sw.get(),
    });
  }
}
