/*
 * Gathers push_rseg, push_r16 and push_m16 into one OP group named push, in that array order.
 * get() builds the group on its first call, and that fetches each member's own singleton.
 */
package ru.galrivex.microtesk.model.x86.metadata;

import ru.galrivex.microtesk.model.metadata.MetaData;
import ru.galrivex.microtesk.model.metadata.MetaGroup;

public final class push extends MetaGroup {
  static private push instance = null;

  static public push get() {
    if (null == instance) {
      instance = new push();
    }

    return instance;
  }

  private push() {
    super(
        Kind.OP,
        "push",
        new MetaData[] {
            push_rseg.get(),
            push_r16.get(),
            push_m16.get()
        });
  }
}
