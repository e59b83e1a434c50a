/*
 * Gives MOV_RSEGR16 an RSEG16 destination marked OUT and a GPR16 source marked IN. A "#root"
 * shortcut points to a nested x86 description declaring the same two arguments. The outer and
 * nested objects are singletons, and the outer constructor creates the nested one.
 */
package ru.galrivex.microtesk.model.x86.metadata;

import ru.galrivex.microtesk.model.ArgumentMode;
import ru.galrivex.microtesk.model.metadata.MetaArgument;
import ru.galrivex.microtesk.model.metadata.MetaOperation;

/**
 * Segment register : general-purpose register
 * Moves the contents of a general-purpose register to a segment register.
 */

public final class MOV_RSEGR16 extends MetaOperation
{
  private static MOV_RSEGR16 instance = null;

  public static MOV_RSEGR16 get()
  {
    // The instance is constructed on the first call and returned unchanged on every later call.
    if(null == instance)
      instance = new MOV_RSEGR16();
    return instance;
  }

  private MOV_RSEGR16()
  {
    // All flags are false and the number is 0, the same values the other register-destination MOV
    // variants use.
    super("MOV_RSEGR16", "MOV_RSEGR16", false, false, false, false, false, false, 0);

    // dst comes before src, and the nested constructor keeps this order.
    addArgument(new MetaArgument("dst", RSEG16.get(), ArgumentMode.OUT));
    addArgument(new MetaArgument("src", GPR16.get(), ArgumentMode.IN));

    // The shortcut is added last, after both arguments exist on the outer description.
    addShortcut("#root", x86_MOV_RSEGR16.get());
  }

  private static final class x86_MOV_RSEGR16 extends MetaOperation
  {
    private static x86_MOV_RSEGR16 instance = null;

    public static x86_MOV_RSEGR16 get()
    {
      if(null == instance)
        instance = new x86_MOV_RSEGR16();
      return instance;
    }

    private x86_MOV_RSEGR16()
    {
      // The second string is "x86" and the first flag is true; the rest matches the outer call.
      super("MOV_RSEGR16", "x86", true, false, false, false, false, false, 0);

      addArgument(new MetaArgument("dst", RSEG16.get(), ArgumentMode.OUT));
      addArgument(new MetaArgument("src", GPR16.get(), ArgumentMode.IN));
    }
  }
}
