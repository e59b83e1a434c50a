/*
 * Represents the NZCV system register as a parameterless addressing mode. syntax, image and action
 * share one step, init, which puts the constant op0, op1, CRn, CRm and op2 values into the shared
 * TempVars. image formats those values into the encoding string. Unlike its neighbours, action
 * also copies four bits from NZCV into PSTATE_NZCV. access returns the NZCV location in the
 * processing element.
 */
package ru.galrivex.microtesk.model.armv8.mode;

import java.util.Map;

import ru.galrivex.microtesk.model.IsaPrimitive;
import ru.galrivex.microtesk.model.IsaPrimitiveInfoAnd;
import ru.galrivex.microtesk.model.IsaPrimitiveKind;
import ru.galrivex.microtesk.model.ProcessingElement;
import ru.galrivex.microtesk.model.TemporaryVariables;
import ru.galrivex.microtesk.model.armv8.PE;
import ru.galrivex.microtesk.model.armv8.TempVars;
import ru.galrivex.microtesk.model.armv8.TypeDefs;
import ru.galrivex.microtesk.model.data.Data;
import ru.galrivex.microtesk.model.data.Type;
import ru.galrivex.microtesk.model.memory.Location;

public final class MNZCV extends IsaPrimitive {
  public final static String NAME = "MNZCV"; 

  private final static class Info extends IsaPrimitiveInfoAnd {
    Info() {
      super(
        IsaPrimitiveKind.MODE,
        NAME,
        MNZCV.class,
        TypeDefs.DWORD
      );
    }

    @Override
    public IsaPrimitive create(final Map<String, IsaPrimitive> args) {
      // No argument is used, because the mode takes none. Each call simply builds a new instance.
      return new MNZCV();
    }
  }

  public final static IsaPrimitiveInfoAnd INFO = new Info();

  @Override
  public void init(TemporaryVariables tempVars) {
    PE pe__ = null;
    TempVars vars__ = (TempVars) tempVars;

    vars__.low_op0.access().store(Data.valueOf(TypeDefs.BIT, 1));
    // The fields are op0 bit 1, op1 3, CRn 4, CRm 2 and op2 0. Each value fits the width given to
    // its CARD type.
    vars__.sys_op1.access().store(Data.valueOf(Type.CARD(3), 3));
    vars__.sys_crn.access().store(Data.valueOf(Type.CARD(4), 4));
    vars__.sys_crm.access().store(Data.valueOf(Type.CARD(4), 2));
    vars__.sys_op2.access().store(Data.valueOf(Type.CARD(3), 0));
  }

  @Override
  public String syntax(TemporaryVariables tempVars) {
    PE pe__ = null;
    TempVars vars__ = (TempVars) tempVars;

    init(vars__);


      return String.format("NZCV");

  }
  @Override
  public String image(TemporaryVariables tempVars) {
    PE pe__ = null;
    TempVars vars__ = (TempVars) tempVars;

    // Because the temporary variables are shared, init reloads this mode's fields before image
    // reads them.
    init(vars__);


            // The format sets minimum widths of 1, 3, 4, 4 and 3, and shorter field text is
            // right-aligned with leading spaces.
            return String.format("%1s%3s%4s%4s%3s",
                vars__.low_op0.access().load().toString(),
                vars__.sys_op1.access().load().toString(),
                vars__.sys_crn.access().load().toString(),
                vars__.sys_crm.access().load().toString(),
                vars__.sys_op2.access().load().toString());

  }
  @Override
  public void action(ProcessingElement procElem, TemporaryVariables tempVars) {
    PE pe__ = (PE) procElem;
    TempVars vars__ = (TempVars) tempVars;

    init(vars__);

      // Takes bits 3 down to 0 of NZCV and stores them into PSTATE_NZCV, so after the mode runs
      // the two hold the same four-bit value.
      pe__.PSTATE_NZCV.access().store(pe__.NZCV.access().bitField(3,0).load());

  }
  @Override
  public void decode(TemporaryVariables tempVars) {
    PE pe__ = null;
    TempVars vars__ = (TempVars) tempVars;


  }
  @Override
  public Location access(ProcessingElement procElem, TemporaryVariables tempVars ) {
    PE pe__ = (PE) procElem;
    TempVars vars__ = (TempVars) tempVars;

    // Returns the NZCV storage from the processing element, wrapped by annotate with the temporary
    // variables.
    return annotate(pe__.NZCV.access(), vars__);
  }
}
