/*
 * Pairs lui and auipc in the "rv32i_load_upper_imm" group; both are also direct members of rv32i,
 * so the two groups hold the same objects.
 */
package ru.galrivex.microtesk.model.riscv.metadata;

import ru.galrivex.microtesk.model.metadata.MetaData;
import ru.galrivex.microtesk.model.metadata.MetaGroup;

public final class rv32i_load_upper_imm extends MetaGroup {
 private static rv32i_load_upper_imm instance = null;

 public static rv32i_load_upper_imm get() {
   if (null == instance) {
     instance = new rv32i_load_upper_imm();
   }
   return instance;
 }

  private rv32i_load_upper_imm() {
    super(Kind.OP, "rv32i_load_upper_imm", new MetaData[] {
        lui.get(), auipc.get()
    });
  }
}
