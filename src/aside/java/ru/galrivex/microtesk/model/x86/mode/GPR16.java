/*
 * Addressing mode for a 16-bit general register chosen by an index immediate. Info builds a GPR16
 * from an argument map, syntax() turns the index into a register name, and image() turns it into a
 * 3-bit field. access() resolves the register in the processing element's GPR storage and labels
 * the location with that name.
 */
package ru.galrivex.microtesk.model.x86.mode;

import java.util.Map;

import ru.galrivex.microtesk.model.Immediate;
import ru.galrivex.microtesk.model.IsaPrimitive;
import ru.galrivex.microtesk.model.IsaPrimitiveInfoAnd;
import ru.galrivex.microtesk.model.IsaPrimitiveKind;
import ru.galrivex.microtesk.model.ProcessingElement;
import ru.galrivex.microtesk.model.TemporaryVariables;
import ru.galrivex.microtesk.model.data.Data;
import ru.galrivex.microtesk.model.memory.Location;
import ru.galrivex.microtesk.model.x86.PE;
import ru.galrivex.microtesk.model.x86.TempVars;
import ru.galrivex.microtesk.model.x86.TypeDefs;

public final class GPR16 extends IsaPrimitive {
  public static final String NAME = "GPR16";

  private static final class Info extends IsaPrimitiveInfoAnd {
    Info() {
      super(IsaPrimitiveKind.MODE, NAME, GPR16.class, TypeDefs.WORD);
      addArgument("i", TypeDefs.INDEX);
    }

    @Override
    public IsaPrimitive create(final Map<String, IsaPrimitive> args) {
      final Immediate i = (Immediate) getArgument("i", args);
      return new GPR16 (i);
    }
  }

  public static final IsaPrimitiveInfoAnd INFO = new Info();

  public final Immediate i;

  public GPR16(final Immediate i) {

    this.i = i;

    addArgument("i", i);
  }

  /**
   * Compares the loaded index with 0 through 7 in turn, giving AX, CX, DX, BX, SP, BP, SI and DI.
   * Any other value falls through to AX, so index 6 yields "SI" and index 9 yields "AX".
   */
  @Override
  public String syntax(final TemporaryVariables tempVars) {
		TempVars vars = (TempVars)tempVars;
    return String.format("%s", i
    .access()
    .load()
    .equals(Data.valueOf(TypeDefs.INDEX, 0))?"AX":i
    .access()
    .load()
    .equals(Data.valueOf(TypeDefs.INDEX, 1))?"CX":i
    .access()
    .load()
    .equals(Data.valueOf(TypeDefs.INDEX, 2))?"DX":i
    .access()
    .load()
    .equals(Data.valueOf(TypeDefs.INDEX, 3))?"BX":i
    .access()
    .load()
    .equals(Data.valueOf(TypeDefs.INDEX, 4))?"SP":i
    .access()
    .load()
    .equals(Data.valueOf(TypeDefs.INDEX, 5))?"BP":i
    .access()
    .load()
    .equals(Data.valueOf(TypeDefs.INDEX, 6))?"SI":i
    .access()
    .load()
    .equals(Data.valueOf(TypeDefs.INDEX, 7))?"DI":"AX");
  }

  /**
   * Uses the same comparison chain as syntax() but yields the index as a 3-digit binary string, so
   * index 5 gives "101". An index outside 0..7 gives "000", the same text as index 0.
   */
  @Override
  public String image(final TemporaryVariables tempVars) {
		TempVars vars = (TempVars)tempVars;
    return String.format("%s", i
    .access()
    .load()
    .equals(Data.valueOf(TypeDefs.INDEX, 0))?"000":i
    .access()
    .load()
    .equals(Data.valueOf(TypeDefs.INDEX, 1))?"001":i
    .access()
    .load()
    .equals(Data.valueOf(TypeDefs.INDEX, 2))?"010":i
    .access()
    .load()
    .equals(Data.valueOf(TypeDefs.INDEX, 3))?"011":i
    .access()
    .load()
    .equals(Data.valueOf(TypeDefs.INDEX, 4))?"100":i
    .access()
    .load()
    .equals(Data.valueOf(TypeDefs.INDEX, 5))?"101":i
    .access()
    .load()
    .equals(Data.valueOf(TypeDefs.INDEX, 6))?"110":i
    .access()
    .load()
    .equals(Data.valueOf(TypeDefs.INDEX, 7))?"111":"000");
  }

  /**
   * Loads the index again and uses it to address pe.GPR; setName attaches the syntax() output, so
   * the location returned for index 3 carries the name BX.
   */
  @Override
  public Location access(final ProcessingElement procElem, final TemporaryVariables tempVars) {
  	PE pe = (PE)procElem;
		TempVars vars = (TempVars)tempVars;
    return pe.GPR.access(i.access().load())
              .setName(syntax(vars));
  }
} // GPR16
