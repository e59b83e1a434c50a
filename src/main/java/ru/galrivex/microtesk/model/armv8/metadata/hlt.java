/*
 * Registers metadata for "hlt", with the single argument imm16 typed TypeDefs.HWORD. The outer
 * singleton links to a nested "instruction" singleton under "#root", and the nested one is created
 * while the outer constructor runs.
 */
package ru.galrivex.microtesk.model.armv8.metadata;

import ru.galrivex.microtesk.model.armv8.TypeDefs;
import ru.galrivex.microtesk.model.metadata.MetaArgument;
import ru.galrivex.microtesk.model.metadata.MetaOperation;

public final class hlt extends MetaOperation {
  private static hlt instance = null;

  public static hlt get() {
    if (null == instance)
      instance = new hlt();
    return instance;
  }

  private hlt() {
    super("hlt", "hlt", false, false, false,
        false, false, false, 0);
    // The nested class declares imm16 with the same type, so the two argument lists must change
    // together.
    addArgument(new MetaArgument("imm16", TypeDefs.HWORD));
    addShortcut("#root", instruction_hlt.get());
  }

  private static final class instruction_hlt extends MetaOperation {
    private static instruction_hlt instance = null;

    public static instruction_hlt get() {
      if (null == instance)
        instance = new instruction_hlt();
      return instance;
    }

    private instruction_hlt() {
      super("hlt", "instruction", true, false,
          false, false, false, false, 0);
      addArgument(new MetaArgument("imm16", TypeDefs.HWORD));
    }
  }
}
