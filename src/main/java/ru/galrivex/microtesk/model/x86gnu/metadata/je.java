/*
 * Holds the metadata for je as a lazily created singleton MetaOperation taking one input argument
 * "rel" of type REL8. It links itself through the "#root" shortcut to a private nested operation
 * named "instruction".
 */
package ru.galrivex.microtesk.model.x86gnu.metadata;

import ru.galrivex.microtesk.model.ArgumentMode;
import ru.galrivex.microtesk.model.metadata.MetaArgument;
import ru.galrivex.microtesk.model.metadata.MetaOperation;

public final class je extends MetaOperation {

  private static je instance = null;

  public static je get() {
    if (null == instance) instance = new je();
    return instance;
  }

  private je() {
    super("je", "je", false, true, true, false, false, false, 0);
    addArgument(new MetaArgument("rel", REL8.get(), ArgumentMode.IN));

    addShortcut("#root", instruction_je.get());
  }

  private static final class instruction_je extends MetaOperation {

    private static instruction_je instance = null;

    public static instruction_je get() {
      if (null == instance) instance = new instruction_je();
      return instance;
    }

    private instruction_je() {
      // This repeats the outer argument exactly. Only the leading flag becomes true here, where
      // the outer passes false.
      super("je", "instruction", true, true, true, false, false, false, 0);
      addArgument(new MetaArgument("rel", REL8.get(), ArgumentMode.IN));
    }
  }
}
