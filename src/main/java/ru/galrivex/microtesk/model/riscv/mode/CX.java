/*
 * Models a compact integer register operand chosen by a 3-bit field, with a result of the XWORD
 * type. The field is zero-extended and offset by 8. access uses that index to select an entry of
 * the PE's XREG array, and syntax uses it to produce text through the X mode. image shows only the
 * raw field, and init, action and decode do nothing beyond casting their arguments.
 */
package ru.galrivex.microtesk.model.riscv.mode;

import java.util.Map;

import ru.galrivex.microtesk.model.Immediate;
import ru.galrivex.microtesk.model.IsaPrimitive;
import ru.galrivex.microtesk.model.IsaPrimitiveInfoAnd;
import ru.galrivex.microtesk.model.IsaPrimitiveKind;
import ru.galrivex.microtesk.model.ProcessingElement;
import ru.galrivex.microtesk.model.TemporaryVariables;
import ru.galrivex.microtesk.model.data.Data;
import ru.galrivex.microtesk.model.data.Type;
import ru.galrivex.microtesk.model.memory.Location;
import ru.galrivex.microtesk.model.riscv.PE;
import ru.galrivex.microtesk.model.riscv.TempVars;
import ru.galrivex.microtesk.model.riscv.TypeDefs;

public final class CX extends IsaPrimitive {
  public static final String NAME = "CX";

  private static final class Info extends IsaPrimitiveInfoAnd {
    Info() {
      super(IsaPrimitiveKind.MODE, "CX", CX.class, TypeDefs.XWORD);
      addArgument("i", Type.CARD(3));
    }

    @Override
    public IsaPrimitive create(Map<String, IsaPrimitive> args) {
      Immediate i = (Immediate) getArgument("i", args);
      return new CX(i);
    }
  }

  /**
   * Instance of the primitive information structure.
   */
  public static final IsaPrimitiveInfoAnd INFO = new Info();

  /**
   * Parameters of the primitive.
   */
  public final Immediate i;

  public CX(Immediate i) {
    this.i = i;

    addArgument("i", i);
  }

  /**
   * Returns the textual representation of the primitive (assembly syntax).
   */
  @Override
  public String syntax(TemporaryVariables tempVars) {
    PE pe = null;
    TempVars vars = (TempVars) tempVars;
    // The 3-bit value is widened to 5 bits first so that adding 8 cannot overflow. Inputs 0
    // through 7 map to indices 8 through 15; for example, i = 5 becomes 13, and X then prints the
    // register with that index.
    return String.format(
        "%s", new X(new Immediate((Data.zeroExtend(Type.CARD(5), i.access().load())).add((Data.valueOf(Type.CARD(5), 8))))).text(vars));
  }

  /**
   * Returns the image representation of the primitive (assembly binary).
   */
  @Override
  public String image(TemporaryVariables tempVars) {
    PE pe = null;
    TempVars vars = (TempVars) tempVars;
    // Only the encoded 3-bit field appears here, padded on the left with spaces to at least three
    // characters by %3s.
    return String.format(
        "%3s", i.access().load().toString());
  }

  /**
   * Initializes temporary variables.
   */
  @Override
  public void init(TemporaryVariables tempVars) {
    PE pe = null;
    TempVars vars = (TempVars) tempVars;
  }

  /**
   * Execution flow of the primitive.
   */
  @Override
  public void action(ProcessingElement procElem, TemporaryVariables tempVars) {
    PE pe = (PE) procElem;
    TempVars vars = (TempVars) tempVars;
  }

  /**
   * Additional actions performed at the instruction decoding stage.
   */
  @Override
  public void decode(TemporaryVariables tempVars) {
    PE pe = null;
    TempVars vars = (TempVars) tempVars;
  }

  /**
   * Applies a value to a modifier (accessor).
   */
  @Override
  public Location access(ProcessingElement procElem, TemporaryVariables tempVars) {
    PE pe = (PE) procElem;
    TempVars vars = (TempVars) tempVars;
    // Must use the same widen-and-add-8 rule as syntax. Otherwise the register shown in text and
    // the XREG entry that is read or written would differ.
    return annotate(pe.XREG.access((Data.zeroExtend(Type.CARD(5), i.access().load())).add((Data.valueOf(Type.CARD(5), 8)))), vars);
  }
}
