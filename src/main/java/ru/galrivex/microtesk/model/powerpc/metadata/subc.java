/*
 * Describes subc as metadata through a single instance created on first request. The instance has
 * register arguments rd (OUT), ra (IN) and rb (IN). Its "#root" shortcut points at a nested
 * operation that carries the same argument list.
 */
package ru.galrivex.microtesk.model.powerpc.metadata;

import ru.galrivex.microtesk.model.ArgumentMode;
import ru.galrivex.microtesk.model.metadata.MetaArgument;
import ru.galrivex.microtesk.model.metadata.MetaOperation;

public final class subc extends MetaOperation {
  //
  // Operation access points
  //
  private static subc instance = null;


  /**
   * The static field stays null until this method first runs, and from then on the stored object
   * is returned on every call.
   */
  public static subc get() {
    if (null == instance) {
      instance = new subc();
    }

    return instance;
  }


  //
  // Operation arguments
  //
  private subc() {
    super("subc", "subc", false, false, false, false, false, false, 0);

    addArgument(new MetaArgument("rd", R.get(), ArgumentMode.OUT));
    addArgument(new MetaArgument("ra", R.get(), ArgumentMode.IN));
    addArgument(new MetaArgument("rb", R.get(), ArgumentMode.IN));


    // The nested get() runs inside this constructor, so the shortcut object exists before subc's
    // instance is stored.
    addShortcut("#root", instruction_subc.get());
  }

  //
  // Special Shortcuts
  //
  private final static class instruction_subc extends MetaOperation {
    //
    // Operation access points
    //
    private static instruction_subc instance = null;


    public static instruction_subc get() {
      if (null == instance) {
        instance = new instruction_subc();
      }

      return instance;
    }

  //
  // Operation arguments
  //
  private instruction_subc() {
    // Keeps the mnemonic "subc" but uses "instruction" as the second name and sets the first three
    // flags to true.
    super("subc", "instruction", true, true, true, false, false, false, 0);

    addArgument(new MetaArgument("rd", R.get(), ArgumentMode.OUT));
    addArgument(new MetaArgument("ra", R.get(), ArgumentMode.IN));
    addArgument(new MetaArgument("rb", R.get(), ArgumentMode.IN));
  }
  }
}
