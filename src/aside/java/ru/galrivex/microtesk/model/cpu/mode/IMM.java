/*
 * Defines an immediate addressing mode whose single 6-bit integer argument is printed, encoded and
 * used directly as an operand value. The nested Info declares the mode's name, kind, BYTE result
 * type and argument, and builds an IMM from an argument map. The IMM then gives assembly text
 * through syntax, encoding bits through image, and a value Location through access.
 */
package ru.galrivex.microtesk.model.cpu.mode;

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
import ru.galrivex.microtesk.model.cpu.PE;
import ru.galrivex.microtesk.model.cpu.TempVars;
import ru.galrivex.microtesk.model.cpu.TypeDefs;

public final class IMM extends IsaPrimitive {
  public static final String NAME = "IMM";
  
  private static final class Info extends IsaPrimitiveInfoAnd {
    Info() {
      super(IsaPrimitiveKind.MODE, "IMM", IMM.class, TypeDefs.BYTE);
      // The argument is a 6-bit integer, narrower than the BYTE result type, which is why access
      // widens it.
      addArgument("i", Type.INT(6));
    }

    @Override
    public IsaPrimitive create(Map<String, IsaPrimitive> args) {
      // Unchecked cast: the map entry under "i" must be an Immediate, or a ClassCastException is
      // thrown.
      final Immediate i =  (Immediate) getArgument("i", args);
      return new IMM(i);
    }
  }
  
  public static final IsaPrimitiveInfoAnd INFO = new Info();

  public final Immediate i;

  public IMM(Immediate i) {
    this.i = i;

    // Records the operand under the same name Info declared for it.
    addArgument("i", i);
  }

  public String syntax(TemporaryVariables tempVars) {
    final TempVars vars = (TempVars) tempVars;
    // Prints the decimal value in brackets, so 5 gives [5].
    return String.format("[%d]", i.access().load().bigIntegerValue());
  }

  public String image(TemporaryVariables tempVars) {
    final TempVars vars = (TempVars) tempVars;
    // The encoding is only the argument's bits, with no prefix, unlike REG, which prepends two
    // zeros.
    return String.format("%s", i.access().load().toBinString());
  }

  public Location access(ProcessingElement procElem, TemporaryVariables tempVars) {
    final PE pe = (PE) procElem;
    final TempVars vars = (TempVars) tempVars;

    // Builds a new Location around the argument value, widened to BYTE through Data.signExtend,
    // instead of pointing at storage, and names it with the syntax text.
    return new Location(Data.signExtend(TypeDefs.BYTE, i.access().load())).setName(syntax(vars));
  }
}
