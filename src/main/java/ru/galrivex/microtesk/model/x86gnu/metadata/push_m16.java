/*
 * Keeps one lazily built MetaOperation for push_m16 with two IN arguments, seg_ovrd of type RSEG16
 * and src of type MOFFS, and registers a nested instruction description under "#root".
 */
package ru.galrivex.microtesk.model.x86gnu.metadata;

import ru.galrivex.microtesk.model.ArgumentMode;
import ru.galrivex.microtesk.model.metadata.MetaArgument;
import ru.galrivex.microtesk.model.metadata.MetaOperation;

public final class push_m16 extends MetaOperation {

  private static push_m16 instance = null;

  /**
   * Builds the object on first use, then reuses it.
   */
  public static push_m16 get() {
    if (null == instance) instance = new push_m16();
    return instance;
  }

  private push_m16() {
    // Like mov_rsegm16, this passes true as the second-to-last flag and 16 as the trailing number,
    // and the nested constructor passes the same two values.
    super("push_m16", "push_m16", false, false, false, false, true, false, 16);
    addArgument(new MetaArgument("seg_ovrd", RSEG16.get(), ArgumentMode.IN));
    addArgument(new MetaArgument("src", MOFFS.get(), ArgumentMode.IN));

    addShortcut("#root", instruction_push_m16.get());
  }

  private static final class instruction_push_m16 extends MetaOperation {

    private static instruction_push_m16 instance = null;

    public static instruction_push_m16 get() {
      if (null == instance) instance = new instruction_push_m16();
      return instance;
    }

    private instruction_push_m16() {
      super("push_m16", "instruction", true, true, true, false, true, false, 16);
      addArgument(new MetaArgument("seg_ovrd", RSEG16.get(), ArgumentMode.IN));
      addArgument(new MetaArgument("src", MOFFS.get(), ArgumentMode.IN));
    }
  }
}
