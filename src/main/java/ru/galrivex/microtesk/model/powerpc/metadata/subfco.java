/*
 * Defines the metadata for subfco as a single instance built on demand, with output rd and inputs
 * ra and rb. It links a nested operation with matching arguments as its "#root" shortcut.
 */
package ru.galrivex.microtesk.model.powerpc.metadata;

import ru.galrivex.microtesk.model.ArgumentMode;
import ru.galrivex.microtesk.model.metadata.MetaArgument;
import ru.galrivex.microtesk.model.metadata.MetaOperation;

public final class subfco extends MetaOperation {
  //
  // Operation access points
  //
  private static subfco instance = null;


  /**
   * Returns the one stored instance, building it on the first call only.
   */
  public static subfco get() {
    if (null == instance) {
      instance = new subfco();
    }

    return instance;
  }


  //
  // Operation arguments
  //
  private subfco() {
    super("subfco", "subfco", false, false, false, false, false, false, 0);

    addArgument(new MetaArgument("rd", R.get(), ArgumentMode.OUT));
    addArgument(new MetaArgument("ra", R.get(), ArgumentMode.IN));
    addArgument(new MetaArgument("rb", R.get(), ArgumentMode.IN));


    // The nested get() is called while subfco is still being constructed, so the shortcut is ready
    // before subfco's instance is stored.
    addShortcut("#root", instruction_subfco.get());
  }

  //
  // Special Shortcuts
  //
  private final static class instruction_subfco extends MetaOperation {
    //
    // Operation access points
    //
    private static instruction_subfco instance = null;


    public static instruction_subfco get() {
      if (null == instance) {
        instance = new instruction_subfco();
      }

      return instance;
    }

  //
  // Operation arguments
  //
  private instruction_subfco() {
    // Uses "instruction" as the second name and sets the first three flags to true, unlike the
    // outer call.
    super("subfco", "instruction", true, true, true, false, false, false, 0);

    addArgument(new MetaArgument("rd", R.get(), ArgumentMode.OUT));
    addArgument(new MetaArgument("ra", R.get(), ArgumentMode.IN));
    addArgument(new MetaArgument("rb", R.get(), ArgumentMode.IN));
  }
  }
}
