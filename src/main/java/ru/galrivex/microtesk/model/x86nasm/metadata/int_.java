/*
 * Describes the int_ operation as a lazily created singleton with one IN argument val of type
 * IMM16, linked by a "#root" shortcut to a nested copy named "instruction".
 */
package ru.galrivex.microtesk.model.x86nasm.metadata;

import ru.galrivex.microtesk.model.ArgumentMode;
import ru.galrivex.microtesk.model.metadata.MetaArgument;
import ru.galrivex.microtesk.model.metadata.MetaOperation;

public final class int_ extends MetaOperation {

  private static int_ instance = null;

  public static int_ get() {
    if (null == instance) instance = new int_();
    return instance;
  }

  private int_() {
    super("int_", "int_", false, false, false, false, false, false, 0);
    // The argument here is named val rather than op1 or rel, and the nested constructor repeats
    // that name, type and mode.
    addArgument(new MetaArgument("val", IMM16.get(), ArgumentMode.IN));

    addShortcut("#root", instruction_int_.get());
  }

  private static final class instruction_int_ extends MetaOperation {

    private static instruction_int_ instance = null;

    public static instruction_int_ get() {
      if (null == instance) instance = new instruction_int_();
      return instance;
    }

    private instruction_int_() {
      super("int_", "instruction", true, true, true, false, false, false, 0);
      addArgument(new MetaArgument("val", IMM16.get(), ArgumentMode.IN));
    }
  }
}
