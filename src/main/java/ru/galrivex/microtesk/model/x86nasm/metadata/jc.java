/*
 * Builds the jc metadata once: a single REL8 rel argument in mode IN and a "#root" shortcut to a
 * nested descriptor named "instruction" that declares the same argument.
 */
package ru.galrivex.microtesk.model.x86nasm.metadata;

import ru.galrivex.microtesk.model.ArgumentMode;
import ru.galrivex.microtesk.model.metadata.MetaArgument;
import ru.galrivex.microtesk.model.metadata.MetaOperation;

public final class jc extends MetaOperation {

  private static jc instance = null;

  /**
   * get() tests instance against null, so the constructor and the nested get() it calls run only
   * on the first call.
   */
  public static jc get() {
    if (null == instance) instance = new jc();
    return instance;
  }

  private jc() {
    super("jc", "jc", false, true, true, false, false, false, 0);
    addArgument(new MetaArgument("rel", REL8.get(), ArgumentMode.IN));

    addShortcut("#root", instruction_jc.get());
  }

  private static final class instruction_jc extends MetaOperation {

    private static instruction_jc instance = null;

    public static instruction_jc get() {
      if (null == instance) instance = new instruction_jc();
      return instance;
    }

    private instruction_jc() {
      super("jc", "instruction", true, true, true, false, false, false, 0);
      addArgument(new MetaArgument("rel", REL8.get(), ArgumentMode.IN));
    }
  }
}
