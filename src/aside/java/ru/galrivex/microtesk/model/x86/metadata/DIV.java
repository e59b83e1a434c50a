/*
 * Defines the DIV operation group as a singleton built on the first get() call. Its constructor
 * fetches four variant singletons and passes them, in array order, as OP-kind members.
 */
package ru.galrivex.microtesk.model.x86.metadata;

import ru.galrivex.microtesk.model.metadata.MetaData;
import ru.galrivex.microtesk.model.metadata.MetaGroup;

public final class DIV extends MetaGroup {

  private static DIV instance = null;

  public static DIV get() {
    if (null == instance)
      instance = new DIV();
    return instance;
  }

  /**
   * Byte and word variants, each in register and memory form.
   */
  private DIV() {
    super(MetaGroup.Kind.OP,
      "DIV",
      new MetaData[] {
        DIV_R8.get(),
        DIV_M8.get(),
        DIV_R16.get(),
        DIV_M16.get()
      });
  }
}
