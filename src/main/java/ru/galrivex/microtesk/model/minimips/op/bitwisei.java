package ru.galrivex.microtesk.model.minimips.op;

import ru.galrivex.microtesk.model.IsaPrimitive;
import ru.galrivex.microtesk.model.IsaPrimitiveInfo;
import ru.galrivex.microtesk.model.IsaPrimitiveInfoOr;
import ru.galrivex.microtesk.model.IsaPrimitiveKind;

/**
 * The {@link bitwisei} class represents the 'bitwisei' terminal symbol (operation).
 */
public abstract class bitwisei extends IsaPrimitive {
  /**
   * Never instantiated; the class only groups andi, ori and xori under INFO.
   */
  private bitwisei() {}

  /** The name of the {@link bitwisei} operation. */
  public static final String NAME = "bitwisei";

  /** Descriptor of the {@link bitwisei} operation. */
  public static final IsaPrimitiveInfoOr INFO = new IsaPrimitiveInfoOr(
      IsaPrimitiveKind.OP, NAME,
      new IsaPrimitiveInfo[] {
      andi.INFO,
      ori.INFO,
      xori.INFO
      });
}
