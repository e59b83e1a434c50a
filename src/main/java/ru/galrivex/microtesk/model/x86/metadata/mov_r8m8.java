/*
 * Describes a mov with a segment override, an R8 destination and a memory-offset source. It is a
 * lazily created wrapper that registers a nested "instruction" descriptor under "#root". The
 * wrapper's constructor calls the nested get(), so the first get() on the wrapper builds both.
 */
package ru.galrivex.microtesk.model.x86.metadata;

import ru.galrivex.microtesk.model.ArgumentMode;
import ru.galrivex.microtesk.model.metadata.MetaArgument;
import ru.galrivex.microtesk.model.metadata.MetaOperation;

public final class mov_r8m8 extends MetaOperation {

  private static mov_r8m8 instance = null;

  public static mov_r8m8 get() {
    if (null == instance) instance = new mov_r8m8();
    return instance;
  }

  private mov_r8m8() {
    // The values true, false and 8 follow mov_r16m16's memory-source pattern at byte width. The
    // nested descriptor passes the same three values.
    super("mov_r8m8", "mov_r8m8", false, false, false, false, true, false, 8);
    addArgument(new MetaArgument("seg_ovrd", RSEG16.get(), ArgumentMode.IN));
    addArgument(new MetaArgument("dst", R8.get(), ArgumentMode.OUT));
    addArgument(new MetaArgument("src", MOFFS.get(), ArgumentMode.IN));

    addShortcut("#root", instruction_mov_r8m8.get());
  }

  private static final class instruction_mov_r8m8 extends MetaOperation {

    private static instruction_mov_r8m8 instance = null;

    public static instruction_mov_r8m8 get() {
      if (null == instance) instance = new instruction_mov_r8m8();
      return instance;
    }

    private instruction_mov_r8m8() {
      super("mov_r8m8", "instruction", true, true, true, false, true, false, 8);
      addArgument(new MetaArgument("seg_ovrd", RSEG16.get(), ArgumentMode.IN));
      addArgument(new MetaArgument("dst", R8.get(), ArgumentMode.OUT));
      addArgument(new MetaArgument("src", MOFFS.get(), ArgumentMode.IN));
    }
  }
}
