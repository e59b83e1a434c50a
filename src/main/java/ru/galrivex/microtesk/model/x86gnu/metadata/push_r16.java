/*
 * push_r16 is modelled as one lazily built MetaOperation with a single R16 argument src in IN
 * mode, and a nested instruction description is linked under the "#root" shortcut.
 */
package ru.galrivex.microtesk.model.x86gnu.metadata;

import ru.galrivex.microtesk.model.ArgumentMode;
import ru.galrivex.microtesk.model.metadata.MetaArgument;
import ru.galrivex.microtesk.model.metadata.MetaOperation;

public final class push_r16 extends MetaOperation {

  private static push_r16 instance = null;

  /**
   * The first call constructs the object and its nested description; later calls return that same
   * object.
   */
  public static push_r16 get() {
    if (null == instance) instance = new push_r16();
    return instance;
  }

  private push_r16() {
    super("push_r16", "push_r16", false, false, false, false, false, false, 0);
    addArgument(new MetaArgument("src", R16.get(), ArgumentMode.IN));

    // Fetched through get(), so the nested object is built only once.
    addShortcut("#root", instruction_push_r16.get());
  }

  private static final class instruction_push_r16 extends MetaOperation {

    private static instruction_push_r16 instance = null;

    public static instruction_push_r16 get() {
      if (null == instance) instance = new instruction_push_r16();
      return instance;
    }

    private instruction_push_r16() {
      super("push_r16", "instruction", true, true, true, false, false, false, 0);
      // Same argument as the outer constructor.
      addArgument(new MetaArgument("src", R16.get(), ArgumentMode.IN));
    }
  }
}
