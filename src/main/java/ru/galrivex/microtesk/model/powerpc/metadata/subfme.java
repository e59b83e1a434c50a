/*
 * Describes subfme with two register arguments typed by R.get(), rd as OUT and ra as IN, and no
 * third operand. The outer object and its nested "instruction" object carry identical lists, and
 * the nested singleton is registered as the outer object's "#root" shortcut.
 */
package ru.galrivex.microtesk.model.powerpc.metadata;

import ru.galrivex.microtesk.model.ArgumentMode;
import ru.galrivex.microtesk.model.metadata.MetaArgument;
import ru.galrivex.microtesk.model.metadata.MetaOperation;

/**
 * Metadata for subfme, kept as one instance that is built lazily.
 */
public final class subfme extends MetaOperation {
  private static subfme instance = null;

  public static subfme get() {
    if (null == instance) {
      instance = new subfme();
    }
    return instance;
  }

  private subfme() {
    super("subfme", "subfme", false, false, false, false, false, false, 0);

    addArgument(new MetaArgument("rd", R.get(), ArgumentMode.OUT));
    addArgument(new MetaArgument("ra", R.get(), ArgumentMode.IN));

    // Because the nested get() is called here, building subfme always leaves instruction_subfme
    // built as well.
    addShortcut("#root", instruction_subfme.get());
  }

  private static final class instruction_subfme extends MetaOperation {
    private static instruction_subfme instance = null;

    public static instruction_subfme get() {
      if (null == instance) {
        instance = new instruction_subfme();
      }
      return instance;
    }

    private instruction_subfme() {
      super("subfme", "instruction", true, true, true, false, false, false, 0);

      addArgument(new MetaArgument("rd", R.get(), ArgumentMode.OUT));
      addArgument(new MetaArgument("ra", R.get(), ArgumentMode.IN));
    }
  }
}
