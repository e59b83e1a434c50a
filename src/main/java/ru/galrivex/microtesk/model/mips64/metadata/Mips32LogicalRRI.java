/*
 * Keeps one lazily created MetaGroup of kind OP, named "Mips32LogicalRRI", that holds the members
 * andi, ori and xori and is the second member of Mips32LogicalOp.
 */
package ru.galrivex.microtesk.model.mips64.metadata;

import ru.galrivex.microtesk.model.metadata.MetaData;
import ru.galrivex.microtesk.model.metadata.MetaGroup;

public final class Mips32LogicalRRI extends MetaGroup {
  private static Mips32LogicalRRI instance = null;

  /**
   * The field is null only until this first call sets it.
   */
  public static Mips32LogicalRRI get() {
    if(null == instance) {
      instance = new Mips32LogicalRRI();
    }
    return instance;
  }

  private Mips32LogicalRRI() {
    super(Kind.OP, "Mips32LogicalRRI", new MetaData[] {
          andi.get(),
          ori.get(),
          xori.get()
        });
  }
}
