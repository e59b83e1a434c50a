/*
 * Groups fourteen mov variants into one MetaGroup of Kind.OP named mov, kept as a lazily built
 * singleton. Each entry is fetched through its own get(), so building the group ensures every
 * listed variant, and its nested #root object, exists.
 */
package ru.galrivex.microtesk.model.x86.metadata;

import ru.galrivex.microtesk.model.metadata.MetaData;
import ru.galrivex.microtesk.model.metadata.MetaGroup;

public final class mov extends MetaGroup {
  private static mov instance = null;

  public static mov get() {
    if (null == instance) {
      instance = new mov();
    }
    return instance;
  }

  private mov() {
    super(Kind.OP, "mov", new MetaData[] {
      mov_m8r8.get(),
      mov_m16r16.get(),
      mov_m16rseg.get(),
      mov_r8r8.get(),
      mov_r16r16.get(),
      mov_rsegm16.get(),
      mov_r8m8.get(),
      mov_r16m16.get(),
      mov_r16i16.get(),
      mov_r8i8.get(),
      mov_r16rseg.get(),
      mov_m16i16.get(),
      mov_m8i8.get(),
      mov_rsegr16.get(),
    });
  }
}
