/*
 * Builds the MetaGroup of kind OP named "Mips32LogicalOp", whose members are the groups
 * Mips32LogicalRRR and Mips32LogicalRRI.
 */
package ru.galrivex.microtesk.model.mips64.metadata;

import ru.galrivex.microtesk.model.metadata.MetaData;
import ru.galrivex.microtesk.model.metadata.MetaGroup;

public final class Mips32LogicalOp extends MetaGroup {
  private static Mips32LogicalOp instance = null;

  public static Mips32LogicalOp get() {
    if(null == instance) {
      instance = new Mips32LogicalOp();
    }
    return instance;
  }

  private Mips32LogicalOp() {
    // Fetching both children here means that the first call to this get() also builds them if
    // needed.
    super(Kind.OP, "Mips32LogicalOp", new MetaData[] {
          Mips32LogicalRRR.get(),
          Mips32LogicalRRI.get()
        });
  }
}
