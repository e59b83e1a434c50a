/*
 * Declares not metadata as a singleton MetaOperation built on the first get() call, with output rd
 * and input rs, both typed by X.get(), every boolean passed as false and a trailing 0. The outer
 * constructor calls the nested get() and links the result under "#root", so the first outer get()
 * creates both.
 */
package ru.galrivex.microtesk.model.riscv.metadata;

import ru.galrivex.microtesk.model.ArgumentMode;
import ru.galrivex.microtesk.model.metadata.MetaArgument;
import ru.galrivex.microtesk.model.metadata.MetaOperation;

public final class not extends MetaOperation {
  private static not instance = null;

  public static not get() {
    if (null == instance) {
      instance = new not();
    }
    return instance;
  }

  private not() {
      super("not", "not", false, false, false, false, false, false, 0);
      // Here rd is declared OUT and rs IN. The nested form declares the same modes, so change both
      // together.
      this.addArgument(new MetaArgument("rd", X.get(), ArgumentMode.OUT));
      this.addArgument(new MetaArgument("rs", X.get(), ArgumentMode.IN));
      addShortcut("#root", instruction_not.get());
  }

  private final static class instruction_not extends MetaOperation {
    private static instruction_not instance = null;

    public static instruction_not get() {
      if (null == instance) {
        instance = new instruction_not();
      }
      return instance;
    }

    private instruction_not() {
        // The nested form sets its first boolean to true and uses "instruction" as its second
        // name, and its arguments match the outer list.
        super("not", "instruction", true, false, false, false, false, false, 0);
        this.addArgument(new MetaArgument("rd", X.get(), ArgumentMode.OUT));
        this.addArgument(new MetaArgument("rs", X.get(), ArgumentMode.IN));
    }

  }

}
