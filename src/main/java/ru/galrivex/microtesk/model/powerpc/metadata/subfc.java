/*
 * Gives subfc its metadata as a single instance built on demand. rd is the output and ra and rb
 * are the inputs. A nested operation registered under "#root" lists the same arguments.
 */
package ru.galrivex.microtesk.model.powerpc.metadata;

import ru.galrivex.microtesk.model.ArgumentMode;
import ru.galrivex.microtesk.model.metadata.MetaArgument;
import ru.galrivex.microtesk.model.metadata.MetaOperation;

public final class subfc extends MetaOperation {
  //
  // Operation access points
  //
  private static subfc instance = null;


  /**
   * A null check on the static field decides whether to construct. The stored instance is returned
   * either way.
   */
  public static subfc get() {
    if (null == instance) {
      instance = new subfc();
    }

    return instance;
  }


  //
  // Operation arguments
  //
  private subfc() {
    super("subfc", "subfc", false, false, false, false, false, false, 0);

    addArgument(new MetaArgument("rd", R.get(), ArgumentMode.OUT));
    addArgument(new MetaArgument("ra", R.get(), ArgumentMode.IN));
    addArgument(new MetaArgument("rb", R.get(), ArgumentMode.IN));


    // Constructing subfc pulls in the nested instance through its get(), so both objects exist
    // after the first subfc.get().
    addShortcut("#root", instruction_subfc.get());
  }

  //
  // Special Shortcuts
  //
  private final static class instruction_subfc extends MetaOperation {
    //
    // Operation access points
    //
    private static instruction_subfc instance = null;


    public static instruction_subfc get() {
      if (null == instance) {
        instance = new instruction_subfc();
      }

      return instance;
    }

  //
  // Operation arguments
  //
  private instruction_subfc() {
    // The second name "instruction" and the three leading true flags set this call apart from the
    // outer one.
    super("subfc", "instruction", true, true, true, false, false, false, 0);

    addArgument(new MetaArgument("rd", R.get(), ArgumentMode.OUT));
    addArgument(new MetaArgument("ra", R.get(), ArgumentMode.IN));
    addArgument(new MetaArgument("rb", R.get(), ArgumentMode.IN));
  }
  }
}
