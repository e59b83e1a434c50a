/*
 * Declares a two-argument operation whose op1 and op2 both come from R8.get() and are both marked
 * IN. A private nested "instruction" operation repeats them and is stored as the "#root" shortcut.
 * Each class creates its single instance on the first get().
 */
package ru.galrivex.microtesk.model.x86.metadata;

import ru.galrivex.microtesk.model.ArgumentMode;
import ru.galrivex.microtesk.model.metadata.MetaArgument;
import ru.galrivex.microtesk.model.metadata.MetaOperation;

public final class test_r8r8 extends MetaOperation {

  private static test_r8r8 instance = null;

  public static test_r8r8 get() {
    if (null == instance) instance = new test_r8r8();
    return instance;
  }

  private test_r8r8() {
    super("test_r8r8", "test_r8r8", false, false, false, false, false, false, 0);

    // Neither argument is OUT, unlike mov_r8r8, which takes the same pair of R8 types but marks
    // dst as OUT.
    addArgument(new MetaArgument("op1", R8.get(), ArgumentMode.IN));
    addArgument(new MetaArgument("op2", R8.get(), ArgumentMode.IN));

    addShortcut("#root", instruction_test_r8r8.get());
  }

  private static final class instruction_test_r8r8 extends MetaOperation {

    private static instruction_test_r8r8 instance = null;

    public static instruction_test_r8r8 get() {
      if (null == instance) instance = new instruction_test_r8r8();
      return instance;
    }

    private instruction_test_r8r8() {
      super("test_r8r8", "instruction", true, true, true, false, false, false, 0);

      addArgument(new MetaArgument("op1", R8.get(), ArgumentMode.IN));
      addArgument(new MetaArgument("op2", R8.get(), ArgumentMode.IN));
    }
  }
}
