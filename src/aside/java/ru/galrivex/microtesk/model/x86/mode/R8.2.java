/*
 * Models an addressing mode that names one byte of the general purpose register file, chosen by an
 * index operand i and a bit operand j. The nested Info declares the two operands and builds
 * instances from a map of named arguments. syntax and image turn each (i, j) pair into a register
 * name and a three-bit code. access returns the low or high byte of GPR[i], labelled with the
 * syntax text. All three methods load the operand values afresh on every call.
 */
package ru.galrivex.microtesk.model.x86.mode;

import java.util.Map;

import ru.galrivex.microtesk.model.api.Immediate;
import ru.galrivex.microtesk.model.api.IsaPrimitive;
import ru.galrivex.microtesk.model.api.IsaPrimitiveInfoAnd;
import ru.galrivex.microtesk.model.api.IsaPrimitiveKind;
import ru.galrivex.microtesk.model.api.ProcessingElement;
import ru.galrivex.microtesk.model.api.TemporaryVariables;
import ru.galrivex.microtesk.model.api.data.Data;
import ru.galrivex.microtesk.model.api.data.Type;
import ru.galrivex.microtesk.model.api.memory.Location;
import ru.galrivex.microtesk.model.x86.PE;
import ru.galrivex.microtesk.model.x86.TempVars;
import ru.galrivex.microtesk.model.x86.TypeDefs;

/**
 * This class describes mode "R8".  8 bit general purpose register
 * 
 */

public final class R8 extends IsaPrimitive {
  private static final class Info extends IsaPrimitiveInfoAnd {
    Info() {
      // NAME is a compile-time constant, so it is already set here even though INFO is declared
      // above it.
      super(IsaPrimitiveKind.MODE, NAME, R8.class, Type.CARD(8));
      addArgument("i", TypeDefs.INDEX);
      addArgument("j", TypeDefs.BIT);
    }

    @Override
    public IsaPrimitive create(final Map<String, IsaPrimitive> args) {
      // Each named argument must be an Immediate, or the cast throws ClassCastException.
      final Immediate i = (Immediate) getArgument("i", args);
      final Immediate j = (Immediate) getArgument("j", args);
      return new R8(i, j);
    }
  }

  public static final IsaPrimitiveInfoAnd INFO = new Info();
  public static final String NAME = "R8";

  public final Immediate i;
  public final Immediate j;

  /**
   * Registers the operands under the same names that Info declares, so both paths expose i and j
   * alike.
   */
  public R8(final Immediate i, final Immediate j) {
    this.i = i;
    this.j = j;
    addArgument("i", i);
    addArgument("j", j);
  }

  @Override
  public String syntax(final TemporaryVariables tempVars_) {
    final TempVars tempVars = (TempVars) tempVars_;

    // Pairs with i from 0 to 3 and j equal to 0 or 1 each map to a name. For example, i=2 and j=1
    // gives "DH". Any other pair, such as i=5, falls back to "AL".
    return String.format("%s", i.access().load().equals(Data.valueOf(TypeDefs.INDEX, 0))
        && j.access().load().equals(Data.valueOf(TypeDefs.BIT, 0)) ? "AL" : i.access().load()
        .equals(Data.valueOf(TypeDefs.INDEX, 0)) && j.access().load().equals(Data.valueOf(TypeDefs.BIT, 1)) ? "AH" : i.access().load()
        .equals(Data.valueOf(TypeDefs.INDEX, 1)) && j.access().load().equals(Data.valueOf(TypeDefs.BIT, 0)) ? "CL" : i.access().load()
        .equals(Data.valueOf(TypeDefs.INDEX, 1)) && j.access().load().equals(Data.valueOf(TypeDefs.BIT, 1)) ? "CH" : i.access().load()
        .equals(Data.valueOf(TypeDefs.INDEX, 2)) && j.access().load().equals(Data.valueOf(TypeDefs.BIT, 0)) ? "DL" : i.access().load()
        .equals(Data.valueOf(TypeDefs.INDEX, 2)) && j.access().load().equals(Data.valueOf(TypeDefs.BIT, 1)) ? "DH" : i.access().load()
        .equals(Data.valueOf(TypeDefs.INDEX, 3)) && j.access().load().equals(Data.valueOf(TypeDefs.BIT, 0)) ? "BL" : i.access().load()
        .equals(Data.valueOf(TypeDefs.INDEX, 3)) && j.access().load().equals(Data.valueOf(TypeDefs.BIT, 1)) ? "BH" : "AL");

  }

  @Override
  public String image(final TemporaryVariables tempVars_) {
    final TempVars tempVars = (TempVars) tempVars_;

    // The code is the j bit followed by i as two bits. For example, i=2 and j=1 gives "110", and
    // i=1 and j=0 gives "001". Unmatched pairs yield "000", the same code as AL, which keeps image
    // consistent with the syntax fallback.
    return String.format("%s", i.access().load().equals(Data.valueOf(TypeDefs.INDEX, 0))
        && j.access().load().equals(Data.valueOf(TypeDefs.BIT, 0)) ? "000" : i.access().load().equals(Data.valueOf(TypeDefs.INDEX, 0))
        && j.access().load().equals(Data.valueOf(TypeDefs.BIT, 1)) ? "100" : i.access().load().equals(Data.valueOf(TypeDefs.INDEX, 1))
        && j.access().load().equals(Data.valueOf(TypeDefs.BIT, 0)) ? "001" : i.access().load().equals(Data.valueOf(TypeDefs.INDEX, 1))
        && j.access().load().equals(Data.valueOf(TypeDefs.BIT, 1)) ? "101" : i.access().load().equals(Data.valueOf(TypeDefs.INDEX, 2))
        && j.access().load().equals(Data.valueOf(TypeDefs.BIT, 0)) ? "010" : i.access().load().equals(Data.valueOf(TypeDefs.INDEX, 2))
        && j.access().load().equals(Data.valueOf(TypeDefs.BIT, 1)) ? "110" : i.access().load().equals(Data.valueOf(TypeDefs.INDEX, 3))
        && j.access().load().equals(Data.valueOf(TypeDefs.BIT, 0)) ? "011" : i.access().load().equals(Data.valueOf(TypeDefs.INDEX, 3))
        && j.access().load().equals(Data.valueOf(TypeDefs.BIT, 1)) ? "111" : "000");
  }

  @Override
  public Location access(final ProcessingElement procElem_, final TemporaryVariables tempVars_) {
    // The caller must pass this model's PE, because access reads its GPR file directly.
    final PE pe = (PE) procElem_;
    final TempVars tempVars = (TempVars) tempVars_;

    // Returns the chosen byte of GPR[i], named by the register text. Any j other than 0 selects
    // bits 15..8.
    return ((j.access().load().equals(Data.valueOf(TypeDefs.BIT, 0))) ? pe.GPR
        .access(i.access().load()).bitField(7, 0) : pe.GPR.access(i.access().load())
        .bitField(15, 8)).setName(syntax(tempVars));
  }
}
