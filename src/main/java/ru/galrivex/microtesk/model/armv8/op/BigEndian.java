/*
 * Picks one control bit according to the current exception level and stores it in the shared
 * temporary bigEndianValue, where later steps of the same operation can read it.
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
import ru.galrivex.microtesk.model.data.Data;
import ru.galrivex.microtesk.model.data.Type;
import ru.galrivex.microtesk.translator.nml.ir.primitive.Primitive;

public final class BigEndian extends IsaPrimitive {
  private static final class Info extends IsaPrimitiveInfoAnd {
    /**
     * The primitive takes no arguments, so create ignores the map and returns a fresh instance.
     */
    Info() { super(IsaPrimitiveKind.OP, "BigEndian", BigEndian.class, null); }
    @Override public IsaPrimitive create(Map<String, IsaPrimitive> args) { return new BigEndian(); }
  }

  public static final IsaPrimitiveInfoAnd INFO = new Info();

  public BigEndian() { modifier = Primitive.Modifier.INTERNAL; }



  @Override public void action(ProcessingElement procElem, TemporaryVariables tempVars) {
    final PE pe = (PE)procElem;
    final TempVars vars = (TempVars)tempVars;

    // EL is a 2-bit field, so it is compared with a CARD(2) zero, and the other three levels take
    // the else branch. get_SCTLR1 runs before current_SCTLR is read, so bit 25 comes from whatever
    // that call leaves in the shared temporaries.
    if (pe.PSTATE_EL.access().load().equals(Data.valueOf(Type.CARD(2), 0))) {
        vars.bigEndianValue.access().store(pe.SCTLR_EL1_E0E.access().load());
    } else {
        new get_SCTLR1().execute(pe, vars);
        vars.bigEndianValue.access().store( vars.current_SCTLR.access().bitField(25, 25).load());
    }
  }

  @Override public void init(TemporaryVariables tempVars) {
    final PE pe = null;
    final TempVars vars = (TempVars)tempVars;

  }

  public void decode(TemporaryVariables tempVars) {
    final PE pe = null;
    final TempVars vars = (TempVars)tempVars;

  }
}
