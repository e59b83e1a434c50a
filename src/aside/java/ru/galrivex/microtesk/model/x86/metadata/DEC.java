/*
 * Defines the DEC operation group as a lazily created singleton. Building it calls get() on four
 * variants, so the first DEC.get() also creates each variant object and lists them in array order.
 */
package ru.galrivex.microtesk.model.x86.metadata;

import ru.galrivex.microtesk.model.metadata.MetaData;
import ru.galrivex.microtesk.model.metadata.MetaGroup;

public final class DEC extends MetaGroup {

  private static DEC instance = null;

  public static DEC get() {
    if (null == instance)
      instance = new DEC();
    return instance;
  }

  /**
   * Byte and word variants, each in register and memory form.
   */
  private DEC() {
    super(MetaGroup.Kind.OP,
      "DEC",
      new MetaData[] {
        DEC_R8.get(),
        DEC_M8.get(),
        DEC_R16.get(),
        DEC_M16.get()
      });
  }
}
