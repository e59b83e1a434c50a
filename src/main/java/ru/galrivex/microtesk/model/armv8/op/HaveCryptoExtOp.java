/*
 * Declares an argument-less internal operation named "HaveCryptoExtOp": the nested Info registers
 * it as an OP with no declared arguments, and the static INFO instance is the descriptor through
 * which it is looked up and built.
 */
package ru.galrivex.microtesk.model.armv8.op;

import java.util.Map;

import ru.galrivex.microtesk.model.IsaPrimitive;
import ru.galrivex.microtesk.model.IsaPrimitiveInfoAnd;
import ru.galrivex.microtesk.model.IsaPrimitiveKind;
import ru.galrivex.microtesk.model.ProcessingElement;
import ru.galrivex.microtesk.model.TemporaryVariables;
import ru.galrivex.microtesk.model.armv8.PE;
import ru.galrivex.microtesk.model.armv8.TempVars;
import ru.galrivex.microtesk.translator.nml.ir.primitive.Primitive;

/**
 * Auxiliary ISA primitive to check existence of AArch64 Cryptographic extension.
 */
public final class HaveCryptoExtOp extends IsaPrimitive {
  private static final class Info extends IsaPrimitiveInfoAnd {
    Info() {
      super(
          IsaPrimitiveKind.OP,
          "HaveCryptoExtOp",
          HaveCryptoExtOp.class,
          null
      );

    }

    @Override
    public IsaPrimitive create(Map<String, IsaPrimitive> args) {

      // create ignores the argument map because Info declared no arguments, so every call returns
      // a fresh instance.
      return new HaveCryptoExtOp();
    }
  }

  public static final IsaPrimitiveInfoAnd INFO = new Info();
  public HaveCryptoExtOp() {
    // The INTERNAL modifier is set on each instance at construction, before any execute call.
    this.modifier = Primitive.Modifier.INTERNAL;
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
