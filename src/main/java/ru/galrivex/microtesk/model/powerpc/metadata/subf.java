/*
 * Models subf as metadata with a single instance built on demand. It names rd as output and ra and
 * rb as inputs. A nested operation under the "#root" shortcut carries the same argument set.
 */
package ru.galrivex.microtesk.model.powerpc.metadata;

import ru.galrivex.microtesk.model.ArgumentMode;
import ru.galrivex.microtesk.model.metadata.MetaArgument;
import ru.galrivex.microtesk.model.metadata.MetaOperation;

public final class subf extends MetaOperation {
  //
  // Operation access points
  //
  private static subf instance = null;


  /**
   * The static field is null until the first call. That call constructs and stores the instance,
   * and every call returns the field.
   */
  public static subf get() {
    if (null == instance) {
      instance = new subf();
    }

    return instance;
  }


  //
  // Operation arguments
  //
  private subf() {
    super("subf", "subf", false, false, false, false, false, false, 0);

    addArgument(new MetaArgument("rd", R.get(), ArgumentMode.OUT));
    addArgument(new MetaArgument("ra", R.get(), ArgumentMode.IN));
    addArgument(new MetaArgument("rb", R.get(), ArgumentMode.IN));


    // Requesting the nested instance here ties the two singletons together, so the first
    // subf.get() also creates the shortcut.
    addShortcut("#root", instruction_subf.get());
  }

  //
  // Special Shortcuts
  //
  private final static class instruction_subf extends MetaOperation {
    //
    // Operation access points
    //
    private static instruction_subf instance = null;


    public static instruction_subf get() {
      if (null == instance) {
        instance = new instruction_subf();
      }

      return instance;
    }

  //
  // Operation arguments
  //
  private instruction_subf() {
    // Uses "instruction" in place of the repeated mnemonic, and the flags begin with three true
    // values.
    super("subf", "instruction", true, true, true, false, false, false, 0);

    addArgument(new MetaArgument("rd", R.get(), ArgumentMode.OUT));
    addArgument(new MetaArgument("ra", R.get(), ArgumentMode.IN));
    addArgument(new MetaArgument("rb", R.get(), ArgumentMode.IN));
  }
  }
}
