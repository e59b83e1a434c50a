/*
 * Builds one shared MetaGroup of kind OP named Op16 whose member list holds a single entry, the
 * object returned by rvc.get().
 */
package ru.galrivex.microtesk.model.riscv.metadata;

import ru.galrivex.microtesk.model.metadata.MetaData;
import ru.galrivex.microtesk.model.metadata.MetaGroup;

public final class Op16 extends MetaGroup {
  private static Op16 instance = null;

  /**
   * Creates the group on first call and returns that same group afterwards.
   */
  public static Op16 get() {
    if (null == instance) {
      instance = new Op16();
    }
    return instance;
  }

  private Op16() {
    super(Kind.OP, "Op16",
        new MetaData[] {
        ru.galrivex.microtesk.model.riscv.metadata.rvc.get()
        });
  }
}
