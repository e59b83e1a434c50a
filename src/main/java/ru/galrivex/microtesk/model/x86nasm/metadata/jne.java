/*
 * Describes jne as a lazily built singleton with one REL8 input "rel", whose "#root" shortcut
 * points to a nested instruction singleton that declares the same input.
 */
package ru.galrivex.microtesk.model.x86nasm.metadata;

import ru.galrivex.microtesk.model.ArgumentMode;
import ru.galrivex.microtesk.model.metadata.MetaArgument;
import ru.galrivex.microtesk.model.metadata.MetaOperation;

public final class jne extends MetaOperation {

  private static jne instance = null;

  /**
   * Returns the single shared instance and creates it only on the first call.
   */
  public static jne get() {
    if (null == instance) instance = new jne();
    return instance;
  }

  private jne() {
    super("jne", "jne", false, true, true, false, false, false, 0);
    addArgument(new MetaArgument("rel", REL8.get(), ArgumentMode.IN));

    // The nested get() runs during this constructor, so both singletons are built together.
    addShortcut("#root", instruction_jne.get());
  }

  private static final class instruction_jne extends MetaOperation {

    private static instruction_jne instance = null;

    public static instruction_jne get() {
      if (null == instance) instance = new instruction_jne();
      return instance;
    }

    private instruction_jne() {
      // Matches the outer call except for a true first flag and "instruction" as the second
      // string.
      super("jne", "instruction", true, true, true, false, false, false, 0);
      // Declared again here so that the instruction form carries the same "rel" operand as the
      // outer form.
      addArgument(new MetaArgument("rel", REL8.get(), ArgumentMode.IN));
    }
  }
}
