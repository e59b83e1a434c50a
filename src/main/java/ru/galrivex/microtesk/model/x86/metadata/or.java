/*
 * Gathers ten or variants into one group of kind OP named "or". Building the group calls every
 * listed variant's get().
 */
package ru.galrivex.microtesk.model.x86.metadata;

import ru.galrivex.microtesk.model.metadata.MetaData;
import ru.galrivex.microtesk.model.metadata.MetaGroup;

public final class or extends MetaGroup {

  private static or instance = null;

  public static or get() {
    if (null == instance) instance = new or();
    return instance;
  }

  private or() {
    super(
        MetaGroup.Kind.OP,
        "or",
        new MetaData[]
        {
          or_r8r8.get(), or_m8r8.get(), or_r8m8.get(), or_r8i8.get(), or_m8i8.get(),
          or_r16r16.get(), or_m16r16.get(), or_r16m16.get(), or_r16i16.get(), or_m16i16.get()
        });
  }
}
