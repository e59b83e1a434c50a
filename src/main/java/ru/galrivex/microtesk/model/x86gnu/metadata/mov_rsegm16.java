/*
 * Keeps one shared, lazily built MetaOperation for mov_rsegm16, with seg_ovrd and src as IN
 * arguments and dst as an OUT argument. Its constructor also builds the nested instruction
 * description and links it under the "#root" shortcut.
 */
package ru.galrivex.microtesk.model.x86gnu.metadata;

import ru.galrivex.microtesk.model.ArgumentMode;
import ru.galrivex.microtesk.model.metadata.MetaArgument;
import ru.galrivex.microtesk.model.metadata.MetaOperation;

public final class mov_rsegm16 extends MetaOperation {

  private static mov_rsegm16 instance = null;

  /**
   * The first call constructs the object, and through the constructor the nested one too; later
   * calls return that same object.
   */
  public static mov_rsegm16 get() {
    if (null == instance) instance = new mov_rsegm16();
    return instance;
  }

  private mov_rsegm16() {
    super("mov_rsegm16", "mov_rsegm16", false, false, false, false, true, false, 16);
    addArgument(new MetaArgument("seg_ovrd", RSEG16.get(), ArgumentMode.IN));
    addArgument(new MetaArgument("dst", RSEG16.get(), ArgumentMode.OUT));
    addArgument(new MetaArgument("src", MOFFS.get(), ArgumentMode.IN));

    addShortcut("#root", instruction_mov_rsegm16.get());
  }

  private static final class instruction_mov_rsegm16 extends MetaOperation {

    private static instruction_mov_rsegm16 instance = null;

    public static instruction_mov_rsegm16 get() {
      if (null == instance) instance = new instruction_mov_rsegm16();
      return instance;
    }

    private instruction_mov_rsegm16() {
      super("mov_rsegm16", "instruction", true, true, true, false, true, false, 16);
      // Repeats the outer argument list in the same order and modes, so a change to one list needs
      // the matching change here.
      addArgument(new MetaArgument("seg_ovrd", RSEG16.get(), ArgumentMode.IN));
      addArgument(new MetaArgument("dst", RSEG16.get(), ArgumentMode.OUT));
      addArgument(new MetaArgument("src", MOFFS.get(), ArgumentMode.IN));
    }
  }
}
