/*
 * Wraps the single nop entry in an OP-kind group, cached after the first get call, so that Op can
 * list nop alongside its other subgroups.
 */
package ru.galrivex.microtesk.model.plasma.metadata;

import ru.galrivex.microtesk.model.api.metadata.MetaData;
import ru.galrivex.microtesk.model.api.metadata.MetaGroup;

public final class PlasmaNopOp extends MetaGroup {
  private static PlasmaNopOp instance = null;

  public static PlasmaNopOp get() {
    if (null == instance) instance = new PlasmaNopOp();
    return instance;
  }

  private PlasmaNopOp() {
    super(MetaGroup.Kind.OP , "PlasmaNopOp", new MetaData[] {
        ru.galrivex.microtesk.model.plasma.metadata.nop.get()});
  }
}
