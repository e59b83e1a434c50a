/*
 * Describes DEC_R16, a one-operand operation whose single GPR16 argument op1 is both read and
 * written, and attaches a nested x86 operation with that argument under the '#root' shortcut.
 */
package ru.galrivex.microtesk.model.x86.metadata;

import ru.galrivex.microtesk.model.ArgumentMode;
import ru.galrivex.microtesk.model.metadata.MetaArgument;
import ru.galrivex.microtesk.model.metadata.MetaOperation;

public final class DEC_R16 extends MetaOperation {

  private static DEC_R16 instance = null;

  /**
   * Returns the same instance after the first call.
   */
  public static DEC_R16 get() {
    if (null == instance)
      instance = new DEC_R16();
    return instance;
  }

  private DEC_R16() {
    super(

      "DEC_R16", "DEC_R16",

      false,
      false,
      false,
      false,
      false,
      false,
      0
    );

    // Only one argument is declared; the nested constructor declares the same one and adds no
    // shortcut.
    addArgument(new MetaArgument("op1", GPR16.get(), ArgumentMode.INOUT));
    addShortcut("#root", x86_DEC_R16.get());
  }

  private static final class x86_DEC_R16 extends MetaOperation {

    private static x86_DEC_R16 instance = null;

    public static x86_DEC_R16 get() {
      if (null == instance)
        instance = new x86_DEC_R16();
      return instance;
    }

    private x86_DEC_R16() {
      super(

        "DEC_R16", "x86",

        true,
        false,
        false,
        false,
        false,
        false,
        0
      );

      addArgument(new MetaArgument("op1", GPR16.get(), ArgumentMode.INOUT));
    }
  }
}
