/*
 * Provides the metadata for subfe through a single lazily built instance. rd is the output and ra
 * and rb are the inputs. A nested operation repeating these arguments sits under the "#root"
 * shortcut.
 */
package ru.galrivex.microtesk.model.powerpc.metadata;

import ru.galrivex.microtesk.model.ArgumentMode;
import ru.galrivex.microtesk.model.metadata.MetaArgument;
import ru.galrivex.microtesk.model.metadata.MetaOperation;

public final class subfe extends MetaOperation {
  //
  // Operation access points
  //
  private static subfe instance = null;


  /**
   * Constructs the instance on the first call and caches it in the static field. Each further call
   * returns the cached object.
   */
  public static subfe get() {
    if (null == instance) {
      instance = new subfe();
    }

    return instance;
  }


  //
  // Operation arguments
  //
  private subfe() {
    super("subfe", "subfe", false, false, false, false, false, false, 0);

    addArgument(new MetaArgument("rd", R.get(), ArgumentMode.OUT));
    addArgument(new MetaArgument("ra", R.get(), ArgumentMode.IN));
    addArgument(new MetaArgument("rb", R.get(), ArgumentMode.IN));


    // Building subfe triggers the nested get(), so one subfe.get() call creates both objects.
    addShortcut("#root", instruction_subfe.get());
  }

  //
  // Special Shortcuts
  //
  private final static class instruction_subfe extends MetaOperation {
    //
    // Operation access points
    //
    private static instruction_subfe instance = null;


    public static instruction_subfe get() {
      if (null == instance) {
        instance = new instruction_subfe();
      }

      return instance;
    }

  //
  // Operation arguments
  //
  private instruction_subfe() {
    // Only the second name and the first three flags differ from the outer super call.
    super("subfe", "instruction", true, true, true, false, false, false, 0);

    addArgument(new MetaArgument("rd", R.get(), ArgumentMode.OUT));
    addArgument(new MetaArgument("ra", R.get(), ArgumentMode.IN));
    addArgument(new MetaArgument("rb", R.get(), ArgumentMode.IN));
  }
  }
}
