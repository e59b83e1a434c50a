/*
 * Gathers ten and_* operations into one lazily built group of kind OP named "and". Each entry
 * comes from that variant's own get().
 */
package ru.galrivex.microtesk.model.x86.metadata;

import ru.galrivex.microtesk.model.metadata.MetaData;
import ru.galrivex.microtesk.model.metadata.MetaGroup;

public final class and extends MetaGroup {
  static private and instance = null;

  static public and get() {
    if (null == instance) {
      instance = new and();
    }

    return instance;
  }

  /**
   * The group is built by fetching each variant's singleton, so the first get() here also builds
   * any that were not yet created.
   */
  private and() {
    super(
        Kind.OP,
        "and",
        new MetaData[] {
            and_r8r8.get(),
            and_m8r8.get(),
            and_r8m8.get(),
            and_r8i8.get(),
            and_m8i8.get(),
            and_r16r16.get(),
            and_m16r16.get(),
            and_r16m16.get(),
            and_r16i16.get(),
            and_m16i16.get()
        });
  }
}
