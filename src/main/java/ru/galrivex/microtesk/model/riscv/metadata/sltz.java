/*
 * Describes the sltz operation as metadata with two arguments, output rd and input rs, both typed
 * by X.get(). The outer singleton registers a nested singleton under the "#root" key; the nested
 * one's second name is "instruction" and its first flag is true.
 */
package ru.galrivex.microtesk.model.riscv.metadata;

import ru.galrivex.microtesk.model.ArgumentMode;
import ru.galrivex.microtesk.model.metadata.MetaArgument;
import ru.galrivex.microtesk.model.metadata.MetaOperation;

public final class sltz extends MetaOperation {
  private static sltz instance = null;

  public static sltz get() {
    if (null == instance)
      instance = new sltz();
    return instance;
  }

  private sltz() {
    super("sltz", "sltz", false, false, false, false, false, false, 0);
    addArgument(new MetaArgument("rd", X.get(), ArgumentMode.OUT));
    addArgument(new MetaArgument("rs", X.get(), ArgumentMode.IN));
    // The nested get() runs here, so the nested instance exists once the outer constructor
    // returns.
    addShortcut("#root", instruction_sltz.get());
  }

  private final static class instruction_sltz extends MetaOperation {
    private static instruction_sltz instance = null;

    public static instruction_sltz get() {
      if (null == instance)
        instance = new instruction_sltz();
      return instance;
    }

    private instruction_sltz() {
      super("sltz", "instruction", true, false, false, false, false, false, 0);
      addArgument(new MetaArgument("rd", X.get(), ArgumentMode.OUT));
      addArgument(new MetaArgument("rs", X.get(), ArgumentMode.IN));
    }
  }
}
