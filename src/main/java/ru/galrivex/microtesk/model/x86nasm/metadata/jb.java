/*
 * Keeps one jb operation descriptor, created lazily by get(), with a single IN argument rel of
 * type REL8 and a "#root" shortcut to a nested copy.
 */
package ru.galrivex.microtesk.model.x86nasm.metadata;

import ru.galrivex.microtesk.model.ArgumentMode;
import ru.galrivex.microtesk.model.metadata.MetaArgument;
import ru.galrivex.microtesk.model.metadata.MetaOperation;

public final class jb extends MetaOperation {

  private static jb instance = null;

  public static jb get() {
    if (null == instance) instance = new jb();
    return instance;
  }

  private jb() {
    super("jb", "jb", false, true, true, false, false, false, 0);
    addArgument(new MetaArgument("rel", REL8.get(), ArgumentMode.IN));

    // The nested singleton is built by this call during the first jb.get() and reused afterwards,
    // so it exists whenever jb does.
    addShortcut("#root", instruction_jb.get());
  }

  private static final class instruction_jb extends MetaOperation {

    private static instruction_jb instance = null;

    public static instruction_jb get() {
      if (null == instance) instance = new instruction_jb();
      return instance;
    }

    private instruction_jb() {
      super("jb", "instruction", true, true, true, false, false, false, 0);
      addArgument(new MetaArgument("rel", REL8.get(), ArgumentMode.IN));
    }
  }
}
