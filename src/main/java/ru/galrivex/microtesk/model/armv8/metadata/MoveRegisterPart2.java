/*
 * Collects two operation metadata objects, mov_reg and mov_reg_32, into one MetaGroup named
 * "MoveRegisterPart2" with Kind.OP, created lazily by get() and then reused.
 */
package ru.galrivex.microtesk.model.armv8.metadata;

import ru.galrivex.microtesk.model.metadata.MetaData;
import ru.galrivex.microtesk.model.metadata.MetaGroup;

public final class MoveRegisterPart2 extends MetaGroup {

  private static MoveRegisterPart2 instance = null;

  public static MoveRegisterPart2 get() {
    if (null == instance) {
      instance = new MoveRegisterPart2();
    }
    return instance;
  }

  private MoveRegisterPart2() {
    // Both members are fetched through their own get() calls when the group is first built.
    super(
        Kind.OP,
        "MoveRegisterPart2",
        new MetaData[] {
          mov_reg.get(),
          mov_reg_32.get()
        });
  }
}
