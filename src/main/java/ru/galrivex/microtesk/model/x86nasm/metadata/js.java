/*
 * Describes js as a lazily built singleton with one REL8 input "rel", whose "#root" shortcut
 * points to a nested instruction singleton declaring the same input.
 */
package ru.galrivex.microtesk.model.x86nasm.metadata;

import ru.galrivex.microtesk.model.ArgumentMode;
import ru.galrivex.microtesk.model.metadata.MetaArgument;
import ru.galrivex.microtesk.model.metadata.MetaOperation;

public final class js extends MetaOperation {

  private static js instance = null;

  /**
   * Returns the shared instance and builds it only on the first call.
   */
  public static js get() {
    if (null == instance) instance = new js();
    return instance;
  }

  private js() {
    super("js", "js", false, true, true, false, false, false, 0);
    addArgument(new MetaArgument("rel", REL8.get(), ArgumentMode.IN));

    // Calling the nested get() here creates the instruction form as part of the outer
    // construction.
    addShortcut("#root", instruction_js.get());
  }

  private static final class instruction_js extends MetaOperation {

    private static instruction_js instance = null;

    public static instruction_js get() {
      if (null == instance) instance = new instruction_js();
      return instance;
    }

    private instruction_js() {
      // Matches the outer call except for a true first flag and "instruction" as the second
      // string.
      super("js", "instruction", true, true, true, false, false, false, 0);
      // Gives the instruction form the same single REL8 operand as the outer form.
      addArgument(new MetaArgument("rel", REL8.get(), ArgumentMode.IN));
    }
  }
}
