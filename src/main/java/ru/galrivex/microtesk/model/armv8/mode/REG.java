/*
 * Models a 64-bit register operand chosen by the immediate index i. Info.create takes i from the
 * argument map, and the constructor keeps it and registers it under the name "i". access resolves
 * i against pe.X and wraps the result with annotate. syntax prints xzr for index 31 and otherwise
 * defers to LOW_REG, while image prints the raw index. init, action and decode have empty bodies.
 */
package ru.galrivex.microtesk.model.armv8.mode;

import java.util.Map;

import ru.galrivex.microtesk.model.Immediate;
import ru.galrivex.microtesk.model.IsaPrimitive;
import ru.galrivex.microtesk.model.IsaPrimitiveInfoAnd;
import ru.galrivex.microtesk.model.IsaPrimitiveKind;
import ru.galrivex.microtesk.model.ProcessingElement;
import ru.galrivex.microtesk.model.TemporaryVariables;
import ru.galrivex.microtesk.model.armv8.PE;
import ru.galrivex.microtesk.model.armv8.TempVars;
import ru.galrivex.microtesk.model.armv8.TypeDefs;
import ru.galrivex.microtesk.model.data.Data;
import ru.galrivex.microtesk.model.memory.Location;

/**
 * Mode for the X element picked by index i, the whole 64 bits.
 */
public final class REG extends IsaPrimitive {
  public static final String NAME = "REG";

  /**
   * Declares one argument i of type INDEX and DWORD as the mode's value type. create casts the
   * looked-up entry to Immediate, so a non-Immediate value under "i" fails with
   * ClassCastException.
   */
  private final static class Info extends IsaPrimitiveInfoAnd {
    Info() {
      super(IsaPrimitiveKind.MODE, NAME, REG.class, TypeDefs.DWORD);
      addArgument("i", TypeDefs.INDEX);
    }

    public IsaPrimitive create(Map<String, IsaPrimitive> source) {
      final Immediate i = (Immediate) getArgument("i", source);
      return new REG(i);
    }
  }

  public static final IsaPrimitiveInfoAnd INFO = new Info();

  /**
   * Register index, also registered as argument "i" so lookups by name find it.
   */
  public final Immediate i;

  public REG(Immediate i) {
    this.i = i;
    addArgument("i", i);
  }

  public String syntax(final TemporaryVariables argumentTempVars) {
    final PE pe = null;
    final TempVars tv = (TempVars) argumentTempVars;

    // Index 31 prints as "xzr". Any other index uses LOW_REG's text for the same index.
    return String.format("%s", i.access().load().equals(Data.valueOf(TypeDefs.INDEX, 31)) ? "xzr" : new LOW_REG(i).text(tv));
  }

  @Override
  public String image(final TemporaryVariables argumentTempVars) {
    final PE pe = null;
    final TempVars tv = (TempVars) argumentTempVars;

    // The index text is padded with leading spaces to at least five characters.
    return String.format("%5s", i.access().load().toString());
  }

  /**
   * No set-up is needed, since syntax, image and access read i directly.
   */
  @Override
  public void init(final TemporaryVariables argumentTempVars) {
    final PE pe = null;
    final TempVars tv = (TempVars) argumentTempVars;
  }

  public void action(final ProcessingElement argumentPE, final TemporaryVariables argumentTempVars) {
    final PE pe = (PE) argumentPE;
    final TempVars tv = (TempVars) argumentTempVars;
  }

  public void decode(final TemporaryVariables argumentTempVars) {
    final PE pe = null;
    final TempVars tv = (TempVars) argumentTempVars;
  }

  /**
   * The location is resolved from the current value of i on every call, so nothing is cached
   * between calls.
   */
  @Override
  public Location access(final ProcessingElement argumentPE, final TemporaryVariables argumentTempVars) {
    final PE pe = (PE) argumentPE;
    final TempVars tv = (TempVars) argumentTempVars;
    // X at index i. Unlike syntax, index 31 gets no special case here.
    return annotate(pe.X.access(i.access().load()), tv);
  }
}
