/*
 * Encodes the OSDTRRX_EL1 register as an addressing mode without parameters. init writes a
 * constant set of encoding fields into the shared temporary variables. syntax, image and action
 * all call init before doing their own work. image prints the fields as one string, syntax yields
 * the fixed name, and access returns the register's location in the processing element.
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

public final class MOSDTRRX_EL1 extends IsaPrimitive {
  public final static String NAME = "MOSDTRRX_EL1"; 

  private final static class Info extends IsaPrimitiveInfoAnd {
    Info() {
      super(
        IsaPrimitiveKind.MODE,
        NAME,
        MOSDTRRX_EL1.class,
        TypeDefs.DWORD
      );
    }

    @Override
    public IsaPrimitive create(final Map<String, IsaPrimitive> args) {
      // No arguments are read, so every instance created here is the same.
      return new MOSDTRRX_EL1();
    }
  }

  public final static IsaPrimitiveInfoAnd INFO = new Info();

  @Override
  public void init(TemporaryVariables tempVars) {
    PE pe__ = null;
    TempVars vars__ = (TempVars) tempVars;

    // The field values are op0 bit 0, op1 0, CRn 0, CRm 0 and op2 2. MOSDTRTX_EL1 differs only in
    // CRm, which is 3 there.
    vars__.low_op0.access().store(Data.valueOf(TypeDefs.BIT, 0));
    vars__.sys_op1.access().store(Data.valueOf(Type.CARD(3), 0));
    vars__.sys_crn.access().store(Data.valueOf(Type.CARD(4), 0));
    vars__.sys_crm.access().store(Data.valueOf(Type.CARD(4), 0));
    vars__.sys_op2.access().store(Data.valueOf(Type.CARD(3), 2));
  }

  @Override
  public String syntax(TemporaryVariables tempVars) {
    PE pe__ = null;
    TempVars vars__ = (TempVars) tempVars;

    init(vars__);


      // The register name is printed without the leading M used in NAME.
      return String.format("OSDTRRX_EL1");

  }
  @Override
  public String image(TemporaryVariables tempVars) {
    PE pe__ = null;
    TempVars vars__ = (TempVars) tempVars;

    // Running init first matters because the temporary variables are shared and may still hold
    // another mode's fields.
    init(vars__);


            // Places the five fields in encoding order using minimum widths 1, 3, 4, 4 and 3.
            // Narrower strings get leading spaces.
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

    // Gives access to the OSDTRRX_EL1 location of the processing element, passed through annotate
    // with the temporary variables.
    return annotate(pe__.OSDTRRX_EL1.access(), vars__);
  }
}
