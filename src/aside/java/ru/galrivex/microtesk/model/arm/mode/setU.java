/*
 * Joins setUon and setUoff under the name setU as a rule whose INFO lists both alternatives. The
 * private constructor keeps this abstract class from being instantiated.
 */
package ru.galrivex.microtesk.model.arm.mode;

import ru.galrivex.microtesk.model.api.simnml.instruction.AddressingMode;
import ru.galrivex.microtesk.model.api.simnml.instruction.IAddressingMode;

public abstract class setU extends AddressingMode {
  public final static String NAME = "setU";  

  public final static IAddressingMode.IInfo INFO = new InfoOrRule(NAME, new IAddressingMode.IInfo[] {
    setUon.INFO, setUoff.INFO
  });

  private setU() {}
}
