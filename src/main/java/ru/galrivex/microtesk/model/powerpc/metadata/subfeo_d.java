/*
 * Holds the metadata for subfeo_d as one lazily created instance. rd is the output and ra and rb
 * are the inputs. A nested operation that declares those arguments again is attached under
 * "#root".
 */
package ru.galrivex.microtesk.model.powerpc.metadata;

import ru.galrivex.microtesk.model.ArgumentMode;
import ru.galrivex.microtesk.model.metadata.MetaArgument;
import ru.galrivex.microtesk.model.metadata.MetaOperation;

public final class subfeo_d extends MetaOperation {
  //
  // Operation access points
  //
  private static subfeo_d instance = null;


  /**
   * Builds the instance once, while the static field is still null, and returns it on every call.
   */
  public static subfeo_d get() {
    if (null == instance) {
      instance = new subfeo_d();
    }

    return instance;
  }


  //
  // Operation arguments
  //
  private subfeo_d() {
    super("subfeo_d", "subfeo_d", false, false, false, false, false, false, 0);

    // The same three arguments, types and modes appear in the nested constructor, in the same
    // order.
    addArgument(new MetaArgument("rd", R.get(), ArgumentMode.OUT));
    addArgument(new MetaArgument("ra", R.get(), ArgumentMode.IN));
    addArgument(new MetaArgument("rb", R.get(), ArgumentMode.IN));


    addShortcut("#root", instruction_subfeo_d.get());
  }

  //
  // Special Shortcuts
  //
  private final static class instruction_subfeo_d extends MetaOperation {
    //
    // Operation access points
    //
    private static instruction_subfeo_d instance = null;


    public static instruction_subfeo_d get() {
      if (null == instance) {
        instance = new instruction_subfeo_d();
      }

      return instance;
    }

  //
  // Operation arguments
  //
  private instruction_subfeo_d() {
    // Three true flags come first, then three false and 0, where the outer call passes six false.
    super("subfeo_d", "instruction", true, true, true, false, false, false, 0);

    addArgument(new MetaArgument("rd", R.get(), ArgumentMode.OUT));
    addArgument(new MetaArgument("ra", R.get(), ArgumentMode.IN));
    addArgument(new MetaArgument("rb", R.get(), ArgumentMode.IN));
  }
  }
}
