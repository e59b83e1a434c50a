/*
 * Collects two operation metadata objects, mov_sp and mov_sp_32, into one MetaGroup named
 * "MoveRegisterPart1" with Kind.OP, created lazily by get() and then reused.
 */
package ru.galrivex.microtesk.model.armv8.metadata;

import ru.galrivex.microtesk.model.metadata.MetaData;
import ru.galrivex.microtesk.model.metadata.MetaGroup;

public final class MoveRegisterPart1 extends MetaGroup {

  private static MoveRegisterPart1 instance = null;

  public static MoveRegisterPart1 get() {
    if (null == instance) {
      instance = new MoveRegisterPart1();
    }
    return instance;
  }

  private MoveRegisterPart1() {
    // Both members are fetched through their own get() calls when the group is first built.
    super(
        Kind.OP,
        "MoveRegisterPart1",
        new MetaData[] {
          mov_sp.get(),
          mov_sp_32.get()
        });
  }
}
