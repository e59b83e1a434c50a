/*
 * Builds an OP-kind group DebugState over dcps1, dcps2, dcps3 and drps. The group is constructed
 * on the first get() call, and that same object is returned on every later call.
 */
package ru.galrivex.microtesk.model.armv8.metadata;

import ru.galrivex.microtesk.model.metadata.MetaData;
import ru.galrivex.microtesk.model.metadata.MetaGroup;

public final class DebugState extends MetaGroup {
  private static DebugState instance = null;

  public static DebugState get() {
    if (null == instance)
      instance = new DebugState();
    return instance;
  }

  private DebugState() {
    super(MetaGroup.Kind.OP, "DebugState", new MetaData[]{dcps1.get(), dcps2.get(), dcps3.get(), drps.get()});
  }
}
