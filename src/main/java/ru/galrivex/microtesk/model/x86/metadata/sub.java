/*
 * Gathers the ten sub variants into one OP group named sub. get() builds the group on its first
 * call, fetching each variant's singleton in array order. That order starts with sub_r8r8, and it
 * differs from the order in sbb, which starts with sbb_m8r8 and puts the m16r16 variant last.
 */
package ru.galrivex.microtesk.model.x86.metadata;

import ru.galrivex.microtesk.model.metadata.MetaData;
import ru.galrivex.microtesk.model.metadata.MetaGroup;

public final class sub extends MetaGroup {
  static private sub instance = null;

  static public sub get() {
    if (null == instance) {
      instance = new sub();
    }

    return instance;
  }

  private sub() {
    super(
        Kind.OP,
        "sub",
        new MetaData[] {
            sub_r8r8.get(),
            sub_m8r8.get(),
            sub_r8m8.get(),
            sub_r8i8.get(),
            sub_m8i8.get(),
            sub_r16r16.get(),
            sub_m16r16.get(),
            sub_r16m16.get(),
            sub_r16i16.get(),
            sub_m16i16.get()
        });
  }
}
