/*
 * Defines a mode with no operands that names one fixed general register. Its syntax is always the
 * text gp, and access resolves to entry 3 of the PE's XREG. No temporary state is read or written.
 */
package ru.galrivex.microtesk.model.riscv.mode;

import java.util.Map;

import ru.galrivex.microtesk.model.IsaPrimitive;
import ru.galrivex.microtesk.model.IsaPrimitiveInfoAnd;
import ru.galrivex.microtesk.model.IsaPrimitiveKind;
import ru.galrivex.microtesk.model.ProcessingElement;
import ru.galrivex.microtesk.model.TemporaryVariables;
import ru.galrivex.microtesk.model.memory.Location;
import ru.galrivex.microtesk.model.riscv.PE;
import ru.galrivex.microtesk.model.riscv.TempVars;
import ru.galrivex.microtesk.model.riscv.TypeDefs;

@SuppressWarnings("all")
public final class GP extends IsaPrimitive {
  public static final String NAME = "GP";
  /**
   * Descriptor published as INFO: it tags the primitive as a MODE of type XWORD. create ignores
   * the argument map because GP takes no operands, and returns a fresh instance on each call.
   */
  private static final class Info extends IsaPrimitiveInfoAnd {
    Info() { super(IsaPrimitiveKind.MODE, "GP", GP.class, TypeDefs.XWORD); }
    public IsaPrimitive create(final Map<String, IsaPrimitive> args) { return new GP(); }
  }

  public static final IsaPrimitiveInfoAnd INFO = new Info();

  public String syntax(final TemporaryVariables tempVars) {
    PE pe = null;
    TempVars vars = (TempVars) tempVars;
    
    return String.format("gp");
  }

  @Override
  public void init(final TemporaryVariables tempVars) {
    PE pe = null;
    TempVars vars = (TempVars) tempVars;
    
  }

  public void action(final ProcessingElement procElem, final TemporaryVariables tempVars) {
    PE pe = (PE) procElem;
    TempVars vars = (TempVars) tempVars;
    
  }

  public void decode(final TemporaryVariables tempVars) {
    PE pe = null;
    TempVars vars = (TempVars) tempVars;
    
  }

  @Override
  public Location access(final ProcessingElement procElem, final TemporaryVariables tempVars) {
    PE pe = (PE) procElem;
    TempVars vars = (TempVars) tempVars;
    // The index 3 is a fixed literal, so every GP instance resolves to the same XREG entry;
    // annotate receives vars along with the location it wraps.
    return annotate(pe.XREG.access(3), vars);
  }

}
