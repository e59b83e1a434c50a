/*
 * Combines JUMP_LABEL and JUMP_IMM, in that order, into one MODE-kind group named JUMP_ADDR. The
 * members are taken from their get() singletons.
 */
package ru.galrivex.microtesk.model.minimips.metadata;

import ru.galrivex.microtesk.model.metadata.MetaData;
import ru.galrivex.microtesk.model.metadata.MetaGroup;

public final class JUMP_ADDR extends MetaGroup {
  private static JUMP_ADDR instance = null;

  public static JUMP_ADDR get() {
    if (null == instance)
      instance = new JUMP_ADDR();

    return instance;
  }

  private JUMP_ADDR() {
    super(Kind.MODE,
          "JUMP_ADDR",
           new MetaData[]{JUMP_LABEL.get(), JUMP_IMM.get()});
  }
}
