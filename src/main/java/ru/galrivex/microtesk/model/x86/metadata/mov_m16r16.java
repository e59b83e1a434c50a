/*
 * Builds the metadata for mov_m16r16, another variant listed by mov, as a lazily created singleton
 * MetaOperation with three arguments: seg_ovrd from RSEG16.get(), dst from MOFFS.get() and src
 * from R16.get(), all in ArgumentMode.IN. Its constructor registers a nested instruction singleton
 * under #root that repeats these arguments.
 */
package ru.galrivex.microtesk.model.x86.metadata;

import ru.galrivex.microtesk.model.ArgumentMode;
import ru.galrivex.microtesk.model.metadata.MetaArgument;
import ru.galrivex.microtesk.model.metadata.MetaOperation;

public final class mov_m16r16 extends MetaOperation {
  private static mov_m16r16 instance = null;

  public static mov_m16r16 get() {
    if (null == instance) {
      instance = new mov_m16r16();
    }
    return instance;
  }

  private mov_m16r16() {
    super("mov_m16r16", "mov_m16r16", false, false, false, false, false, true, 16);
    // Adds seg_ovrd, dst, then src; the nested object uses the same order, and among the arguments
    // only src differs from mov_m16i16.
    addArgument(new MetaArgument("seg_ovrd", RSEG16.get(), ArgumentMode.IN));
    addArgument(new MetaArgument("dst", MOFFS.get(), ArgumentMode.IN));
    addArgument(new MetaArgument("src", R16.get(), ArgumentMode.IN));
    addShortcut("#root",instruction_mov_m16r16.get());
  }

  private final static class instruction_mov_m16r16 extends MetaOperation {
    private static instruction_mov_m16r16 instance = null;

    public static instruction_mov_m16r16 get() {
      if (null == instance) {
        instance = new instruction_mov_m16r16();
      }
      return instance;
    }

    private instruction_mov_m16r16() {
      super("mov_m16r16", "instruction", true, true, true, false, false, true, 16);
      addArgument(new MetaArgument("seg_ovrd", RSEG16.get(), ArgumentMode.IN));
      addArgument(new MetaArgument("dst", MOFFS.get(), ArgumentMode.IN));
      addArgument(new MetaArgument("src", R16.get(), ArgumentMode.IN));
    }
  }
}
