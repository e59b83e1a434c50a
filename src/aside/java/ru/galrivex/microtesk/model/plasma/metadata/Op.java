/*
 * Defines Op, the top operation group, whose members are PlasmaAluOp, PlasmaNopOp, PlasmaBpuOp and
 * PlasmaMmuOp; its first get call builds it, which calls get on each subgroup in turn.
 */
package ru.galrivex.microtesk.model.plasma.metadata;

import ru.galrivex.microtesk.model.api.metadata.MetaData;
import ru.galrivex.microtesk.model.api.metadata.MetaGroup;

public final class Op extends MetaGroup {
  private static Op instance = null;

  public static Op get() {
    if (null == instance) instance = new Op();
    return instance;
  }

  private Op() {
    super(MetaGroup.Kind.OP , "Op", new MetaData[] {
        PlasmaAluOp.get() , 
        ru.galrivex.microtesk.model.plasma.metadata.PlasmaNopOp.get() , 
        ru.galrivex.microtesk.model.plasma.metadata.PlasmaBpuOp.get() , 
        ru.galrivex.microtesk.model.plasma.metadata.PlasmaMmuOp.get()});
  }
}
