/*
 * Root group named instruction with vliw as its only member, so each instruction in this model is
 * one vliw operation.
 */
package ru.galrivex.microtesk.model.vliw.metadata;

import ru.galrivex.microtesk.model.metadata.MetaData;
import ru.galrivex.microtesk.model.metadata.MetaGroup;

/**
 * The root group: a vliw word.
 */
public final class instruction extends MetaGroup {
  private static instruction instance = null;

  public static instruction get() {
    if (null == instance)
      instance = new instruction();
    return instance;
  }

  private instruction() {
    super(MetaGroup.Kind.OP, "instruction", new MetaData[] {
      vliw.get()
    });
  }
}
