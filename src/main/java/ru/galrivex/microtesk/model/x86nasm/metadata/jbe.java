/*
 * Describes jbe as a lazily built singleton with one rel argument of type REL8 in mode IN and a
 * "#root" shortcut to the nested instruction_jbe.
 */
package ru.galrivex.microtesk.model.x86nasm.metadata;

import ru.galrivex.microtesk.model.ArgumentMode;
import ru.galrivex.microtesk.model.metadata.MetaArgument;
import ru.galrivex.microtesk.model.metadata.MetaOperation;

public final class jbe extends MetaOperation {

  private static jbe instance = null;

  public static jbe get() {
    if (null == instance) instance = new jbe();
    return instance;
  }

  private jbe() {
    // The first flag is false, the next two true, and the final value 0, as in the other jump
    // forms shown here that take a rel argument.
    super("jbe", "jbe", false, true, true, false, false, false, 0);
    addArgument(new MetaArgument("rel", REL8.get(), ArgumentMode.IN));

    addShortcut("#root", instruction_jbe.get());
  }

  private static final class instruction_jbe extends MetaOperation {

    private static instruction_jbe instance = null;

    public static instruction_jbe get() {
      if (null == instance) instance = new instruction_jbe();
      return instance;
    }

    private instruction_jbe() {
      super("jbe", "instruction", true, true, true, false, false, false, 0);
      addArgument(new MetaArgument("rel", REL8.get(), ArgumentMode.IN));
    }
  }
}
