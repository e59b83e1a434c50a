/*
 * Describes AND as a singleton: output R rd, then inputs R rs and R rt.
 */
package ru.galrivex.microtesk.model.vliw.metadata;

import ru.galrivex.microtesk.model.ArgumentMode;
import ru.galrivex.microtesk.model.metadata.MetaArgument;
import ru.galrivex.microtesk.model.metadata.MetaOperation;

/**
 * Metadata of AND.
 */
public final class AND extends MetaOperation {
  private static AND instance = null;

  public static AND get() {
    if (null == instance)
      instance = new AND();
    return instance;
  }

  private AND() {
    // Same argument layout as ADD, but every flag here is false, while ADD sets its fourth.
    super("AND", "AND", false, false, false, false, false, false, 0);

    addArgument(new MetaArgument("rd", R.get(), ArgumentMode.OUT));
    addArgument(new MetaArgument("rs", R.get(), ArgumentMode.IN));
    addArgument(new MetaArgument("rt", R.get(), ArgumentMode.IN));
  }
}
