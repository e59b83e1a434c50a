/*
 * Describes one operation with one read-only register argument, width 0 and all flags false. Its
 * constructor adds the argument and then the "#root" shortcut to a lazily built nested singleton
 * that repeats it.
 */
package ru.galrivex.microtesk.model.x86.metadata;

import ru.galrivex.microtesk.model.ArgumentMode;
import ru.galrivex.microtesk.model.metadata.MetaArgument;
import ru.galrivex.microtesk.model.metadata.MetaOperation;

public final class imul_r16 extends MetaOperation {

  private static imul_r16 instance = null;

  public static imul_r16 get() {
    if (null == instance) instance = new imul_r16();
    return instance;
  }

  private imul_r16() {
    super("imul_r16", "imul_r16", false, false, false, false, false, false, 0);
    addArgument(new MetaArgument("op1", R16.get(), ArgumentMode.IN));

    // The nested get() runs inside this constructor, so the first imul_r16.get() builds both
    // objects.
    addShortcut("#root", instruction_imul_r16.get());
  }

  private static final class instruction_imul_r16 extends MetaOperation {

    private static instruction_imul_r16 instance = null;

    public static instruction_imul_r16 get() {
      if (null == instance) instance = new instruction_imul_r16();
      return instance;
    }

    private instruction_imul_r16() {
      super("imul_r16", "instruction", true, true, true, false, false, false, 0);
      addArgument(new MetaArgument("op1", R16.get(), ArgumentMode.IN));
    }
  }
}
