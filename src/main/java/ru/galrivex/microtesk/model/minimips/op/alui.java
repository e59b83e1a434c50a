package ru.galrivex.microtesk.model.minimips.op;

import ru.galrivex.microtesk.model.IsaPrimitive;
import ru.galrivex.microtesk.model.IsaPrimitiveInfo;
import ru.galrivex.microtesk.model.IsaPrimitiveInfoOr;
import ru.galrivex.microtesk.model.IsaPrimitiveKind;

/**
 * The {@link alui} class represents the 'alui' terminal symbol (operation).
 */
public abstract class alui extends IsaPrimitive {
  /**
   * Never instantiated; the class only groups the arithmi and bitwisei alternatives under INFO.
   */
  private alui() {}

  /** The name of the {@link alui} operation. */
  public static final String NAME = "alui";

  /** Descriptor of the {@link alui} operation. */
  public static final IsaPrimitiveInfoOr INFO = new IsaPrimitiveInfoOr(
      IsaPrimitiveKind.OP, NAME,
      new IsaPrimitiveInfo[] {
      arithmi.INFO,
      bitwisei.INFO
      });
}
