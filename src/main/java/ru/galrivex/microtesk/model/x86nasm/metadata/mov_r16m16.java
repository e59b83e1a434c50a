/*
 * Supplies metadata for mov_r16m16, where seg_ovrd and src are inputs and dst is the output. A
 * "#root" shortcut points to a private nested object declared with the same arguments. The outer
 * singleton is made on the first get(), and building it also makes the nested singleton.
 */
package ru.galrivex.microtesk.model.x86nasm.metadata;

import ru.galrivex.microtesk.model.ArgumentMode;
import ru.galrivex.microtesk.model.metadata.MetaArgument;
import ru.galrivex.microtesk.model.metadata.MetaOperation;

public final class mov_r16m16 extends MetaOperation {

  private static mov_r16m16 instance = null;

  public static mov_r16m16 get() {
    if (null == instance) instance = new mov_r16m16();
    return instance;
  }

  private mov_r16m16() {
    // Here the fifth boolean is true and the last value is 16, the same as in the nested
    // constructor; only the second string and the first three booleans differ.
    super("mov_r16m16", "mov_r16m16", false, false, false, false, true, false, 16);
    addArgument(new MetaArgument("seg_ovrd", RSEG16.get(), ArgumentMode.IN));
    addArgument(new MetaArgument("dst", R16.get(), ArgumentMode.OUT));
    addArgument(new MetaArgument("src", MOFFS.get(), ArgumentMode.IN));

    addShortcut("#root", instruction_mov_r16m16.get());
  }

  private static final class instruction_mov_r16m16 extends MetaOperation {

    private static instruction_mov_r16m16 instance = null;

    public static instruction_mov_r16m16 get() {
      if (null == instance) instance = new instruction_mov_r16m16();
      return instance;
    }

    private instruction_mov_r16m16() {
      super("mov_r16m16", "instruction", true, true, true, false, true, false, 16);
      addArgument(new MetaArgument("seg_ovrd", RSEG16.get(), ArgumentMode.IN));
      addArgument(new MetaArgument("dst", R16.get(), ArgumentMode.OUT));
      addArgument(new MetaArgument("src", MOFFS.get(), ArgumentMode.IN));
    }
  }
}
