/*
 * Classifies a fault record by its five-bit fault type in bits 4:0. It sets the bit
 * isExternalAbortValue in the temporary variables to 1 when that type is one of the codes 8
 * through 13, and to 0 otherwise. Info and create build the primitive from a single named fault
 * argument, which the constructor also registers with the base class.
 */
package ru.galrivex.microtesk.model.armv8.op;

import java.util.Map;

import ru.galrivex.microtesk.model.Execution;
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
import ru.galrivex.microtesk.translator.nml.ir.primitive.Primitive;

public final class IsExternalAbort extends IsaPrimitive {
  private static final class Info extends IsaPrimitiveInfoAnd {
    Info() {
      super(IsaPrimitiveKind.OP, "IsExternalAbort", IsExternalAbort.class, null);
      // The single argument has the FaultRecord type, and action reads only its low five bits.
      addArgument("fault", TypeDefs.FaultRecord);
    }

    public IsaPrimitive create(Map<String, IsaPrimitive> args) {
      final Immediate fault = (Immediate) getArgument("fault", args);

      return new IsExternalAbort(fault);
    }
  }

  public static final IsaPrimitiveInfoAnd INFO = new Info();

  public final Immediate fault;

  public IsExternalAbort(Immediate fault) {
    this.modifier = Primitive.Modifier.INTERNAL;
    this.fault = fault;
    addArgument("fault", fault);
  }

  public void action(ProcessingElement procElem, TemporaryVariables tempVars) {
    final PE pe = (PE) procElem;
    final TempVars vars = (TempVars) tempVars;

    // Precondition: the fault type must be nonzero. The assertion checks this before the result
    // bit is touched.
    Execution.assertion(!fault.access().bitField(4, 0).load().equals(Data.valueOf(TypeDefs.Fault, 0)), "call IsExternalAbort for non faulty FaultRecord");
    vars.isExternalAbortValue.access().store(Data.valueOf(TypeDefs.BIT, 0));
    // The six codes are compared one by one, so their order does not change the result. For
    // example, a type of 12 sets the bit to 1, while 7 or 14 leaves the 0 stored just above.
    if (fault.access().bitField(4, 0).load().equals(Data.valueOf(TypeDefs.Fault, 8))
        || fault.access().bitField(4, 0).load().equals(Data.valueOf(TypeDefs.Fault, 10))
        || fault.access().bitField(4, 0).load().equals(Data.valueOf(TypeDefs.Fault, 9))
        || fault.access().bitField(4, 0).load().equals(Data.valueOf(TypeDefs.Fault, 11))
        || fault.access().bitField(4, 0).load().equals(Data.valueOf(TypeDefs.Fault, 13))
        || fault.access().bitField(4, 0).load().equals(Data.valueOf(TypeDefs.Fault, 12))) {
      vars.isExternalAbortValue.access().store(Data.valueOf(TypeDefs.BIT, 1));
    }
  }

  @Override
  public void init(TemporaryVariables tempVars) {
    @SuppressWarnings("unused")
    final PE pe = null;
    final TempVars vars = (TempVars) tempVars;
  }

  public void decode(TemporaryVariables tempVars) {
    @SuppressWarnings("unused")
    final PE pe = null;
    final TempVars vars = (TempVars) tempVars;
  }
}
