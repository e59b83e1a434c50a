/*
 * Models a prefetch operation as an internal primitive that takes a 64-bit address and a 5-bit
 * prefetch-operation code. Its Info descriptor declares the two named arguments, and create takes
 * them out of the argument map by those same names to build an instance. The constructor also
 * registers them on the instance. In this document R_GENERAL builds it for optype 2, passing the
 * computed address and the low five bits of the rt register index.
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
import ru.galrivex.microtesk.model.armv8.TypeDefs;
import ru.galrivex.microtesk.model.data.Type;
import ru.galrivex.microtesk.translator.nml.ir.primitive.Primitive;

public final class Prefetch extends IsaPrimitive {
  private final static class Info extends IsaPrimitiveInfoAnd {
    Info() {
      super(IsaPrimitiveKind.OP, "Prefetch", Prefetch.class, null);

      addArgument("address", TypeDefs.DWORD);
      addArgument("prfop", Type.CARD(5));
    }
  
    /**
     * Both arguments are cast to Immediate, so the map must hold Immediate values under "address"
     * and "prfop".
     */
    public IsaPrimitive create(Map<String, IsaPrimitive> args) {
      final Immediate address = (Immediate) getArgument("address", args);
      final Immediate prfop = (Immediate) getArgument("prfop", args);

      return new Prefetch(address, prfop);
    }  
  }

  public final static IsaPrimitiveInfoAnd INFO = new Info();

  public final Immediate address;
  public final Immediate prfop;

  public Prefetch(final Immediate address, final Immediate prfop) {
    modifier = Primitive.Modifier.INTERNAL;

    this.address = address;
    this.prfop = prfop;

    addArgument("address", address);
    addArgument("prfop", prfop);
  }

  public void action(final ProcessingElement pe, final TemporaryVariables tv) {
    final PE arm = (PE) pe;
    final TempVars loc = (TempVars) tv;
  }

  @Override
  public void init(final TemporaryVariables tv) {
    final PE arm = null;
    final TempVars loc = (TempVars) tv;
  }

  public void decode(final TemporaryVariables tv) {
    final PE arm = null;
    final TempVars loc = (TempVars) tv;
  }
}
