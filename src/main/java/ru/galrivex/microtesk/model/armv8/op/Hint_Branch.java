/*
 * Defines an internal operation that takes a 3-bit branch-type immediate, registered under
 * "branch_type" in both Info and the constructor so that create can rebuild it from a name-keyed
 * argument map. The value is kept in the public final field branch_type.
 */
package ru.galrivex.microtesk.model.armv8.op;

import java.util.Map;

import ru.galrivex.microtesk.model.Immediate;
import ru.galrivex.microtesk.model.IsaPrimitive;
import ru.galrivex.microtesk.model.IsaPrimitiveInfoAnd;
import ru.galrivex.microtesk.model.IsaPrimitiveKind;
import ru.galrivex.microtesk.model.ProcessingElement;
import ru.galrivex.microtesk.model.TemporaryVariables;
import ru.galrivex.microtesk.model.armv8.PE;
import ru.galrivex.microtesk.model.armv8.TempVars;
import ru.galrivex.microtesk.model.data.Type;
import ru.galrivex.microtesk.translator.nml.ir.primitive.Primitive;

/**
 * Auxiliary ISA primitive to signal branch hint.
 */
public final class Hint_Branch extends IsaPrimitive {
  private static final class Info extends IsaPrimitiveInfoAnd {
    Info() {
      super(
          IsaPrimitiveKind.OP,
          "Hint_Branch",
          Hint_Branch.class,
          null
      );

      // CARD(3) limits branch_type to 0 through 7.
      addArgument("branch_type", Type.CARD(3));
    }

    @Override
    public IsaPrimitive create(Map<String, IsaPrimitive> args) {
      // The argument is fetched by the name declared above and cast to Immediate; a different
      // primitive under that key causes a ClassCastException.
      final Immediate branch_type = (Immediate)getArgument("branch_type", args);
      return new Hint_Branch(branch_type);
    }
  }

  public static final IsaPrimitiveInfoAnd INFO = new Info();

  public final Immediate branch_type;

  public Hint_Branch(Immediate branch_type) {
    this.modifier = Primitive.Modifier.INTERNAL;
    this.branch_type = branch_type;

    // Registering the argument on the instance mirrors the declaration in Info, keeping the
    // name-to-value mapping available after construction.
    addArgument("branch_type", branch_type);
  }

  @Override
  public void action(ProcessingElement procElem, TemporaryVariables tempVars) {
    final PE pe = (PE)procElem;
    final TempVars vars = (TempVars)tempVars;
  }

  @Override
  public void init(TemporaryVariables tempVars) {
    final PE pe = null;
    final TempVars vars = (TempVars)tempVars;
  }

  @Override
  public void decode(TemporaryVariables tempVars) {
    final PE pe = null;
    final TempVars vars = (TempVars)tempVars;
  }
}
