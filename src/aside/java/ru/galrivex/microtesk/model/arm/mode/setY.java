/*
 * Joins setYon and setYoff under the name setY as a rule whose INFO lists both alternatives. The
 * private constructor keeps this abstract class from being instantiated.
 */
package ru.galrivex.microtesk.model.arm.mode;

import ru.galrivex.microtesk.model.api.simnml.instruction.AddressingMode;
import ru.galrivex.microtesk.model.api.simnml.instruction.IAddressingMode;

public abstract class setY extends AddressingMode {
  public final static String NAME = "setY";  

  public final static IAddressingMode.IInfo INFO = new InfoOrRule(NAME, new IAddressingMode.IInfo[] {
    setYon.INFO, setYoff.INFO
  });

  private setY() {}
}
