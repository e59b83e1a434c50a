/*
 * Describes one operation with a single read-only register argument, a width of 0 and all flags
 * false. The constructor adds the argument, then the "#root" shortcut to a nested singleton that
 * repeats it.
 */
package ru.galrivex.microtesk.model.x86.metadata;

import ru.galrivex.microtesk.model.ArgumentMode;
import ru.galrivex.microtesk.model.metadata.MetaArgument;
import ru.galrivex.microtesk.model.metadata.MetaOperation;

public final class idiv_r16 extends MetaOperation {

  private static idiv_r16 instance = null;

  public static idiv_r16 get() {
    if (null == instance) instance = new idiv_r16();
    return instance;
  }

  private idiv_r16() {
    super("idiv_r16", "idiv_r16", false, false, false, false, false, false, 0);
    addArgument(new MetaArgument("op1", R16.get(), ArgumentMode.IN));

    addShortcut("#root", instruction_idiv_r16.get());
  }

  private static final class instruction_idiv_r16 extends MetaOperation {

    private static instruction_idiv_r16 instance = null;

    public static instruction_idiv_r16 get() {
      if (null == instance) instance = new instruction_idiv_r16();
      return instance;
    }

    private instruction_idiv_r16() {
      // Matches the outer call except for the second name and the first three flags, which are
      // true here.
      super("idiv_r16", "instruction", true, true, true, false, false, false, 0);
      addArgument(new MetaArgument("op1", R16.get(), ArgumentMode.IN));
    }
  }
}
