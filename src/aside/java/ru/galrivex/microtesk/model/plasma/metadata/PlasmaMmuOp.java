/*
 * Gathers the load entries lb through lw, the store entries sb through sw, and wait into one
 * OP-kind group that is cached after the first get call.
 */
package ru.galrivex.microtesk.model.plasma.metadata;

import ru.galrivex.microtesk.model.api.metadata.MetaData;
import ru.galrivex.microtesk.model.api.metadata.MetaGroup;

public final class PlasmaMmuOp extends MetaGroup {
  private static PlasmaMmuOp instance = null;

  public static PlasmaMmuOp get() {
    if (null == instance) instance = new PlasmaMmuOp();
    return instance;
  }

  private PlasmaMmuOp() {
    // mips32_load and mips32_store are not members, although MetaModel registers them beside these
    // entries.
    super(MetaGroup.Kind.OP , "PlasmaMmuOp", new MetaData[] {
        ru.galrivex.microtesk.model.plasma.metadata.lb.get() , 
        ru.galrivex.microtesk.model.plasma.metadata.lbu.get() , 
        ru.galrivex.microtesk.model.plasma.metadata.lh.get() , 
        ru.galrivex.microtesk.model.plasma.metadata.lhu.get() , 
        ru.galrivex.microtesk.model.plasma.metadata.lw.get() , 
        ru.galrivex.microtesk.model.plasma.metadata.sb.get() , 
        ru.galrivex.microtesk.model.plasma.metadata.sh.get() , 
        ru.galrivex.microtesk.model.plasma.metadata.sw.get() , 
        ru.galrivex.microtesk.model.plasma.metadata.wait.get()});
  }
}
