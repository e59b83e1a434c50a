/*
 * Models a no-operation instruction with no arguments. The nested Info's create builds a fresh
 * instance, and the constructor marks it PSEUDO, while the other operations here use NORMAL.
 * syntax returns the fixed text "NOP" and image returns a fixed 32-character string of zeros.
 * action, init and decode change no state.
 */
package ru.galrivex.microtesk.model.vliw.op;

import java.util.Map;

import ru.galrivex.microtesk.model.IsaPrimitive;
import ru.galrivex.microtesk.model.IsaPrimitiveInfoAnd;
import ru.galrivex.microtesk.model.IsaPrimitiveKind;
import ru.galrivex.microtesk.model.ProcessingElement;
import ru.galrivex.microtesk.model.TemporaryVariables;
import ru.galrivex.microtesk.model.vliw.PE;
import ru.galrivex.microtesk.model.vliw.TempVars;
import ru.galrivex.microtesk.translator.nml.ir.primitive.Primitive;

public final class NOP extends IsaPrimitive {
  private static final class Info extends IsaPrimitiveInfoAnd {
    Info() { super(IsaPrimitiveKind.OP, "NOP", NOP.class, null);
    }

    public IsaPrimitive create(final Map<String, IsaPrimitive> args) {
      return new NOP();
    }
  }

  public static final IsaPrimitiveInfoAnd INFO = new Info();



  public NOP() {
    // This is the only setup step because the operation has no operands to register.
    modifier = Primitive.Modifier.PSEUDO;

  }

  public String syntax(final TemporaryVariables temps) {
    final PE pe = null;
    final TempVars _t = (TempVars) temps;
    // With no format arguments, String.format returns the literal text unchanged.
    return String.format("NOP");
  }

  @Override
  public String image(final TemporaryVariables temps) {
    final PE pe = null;
    final TempVars _t = (TempVars) temps;
    // The encoding does not depend on temps or on any operand.
    return String.format("00000000000000000000000000000000");
  }

  public void action(final ProcessingElement process, TemporaryVariables temps) {
    final PE pe = (PE) process;
    final TempVars _t = (TempVars) temps;

  }

  @Override
  public void init(final TemporaryVariables temps) {
    final PE pe = null;
    final TempVars _t = (TempVars) temps;


  }

  public void decode(final TemporaryVariables temps) {
    final PE pe = null;
    final TempVars _t = (TempVars) temps;


  }
}
