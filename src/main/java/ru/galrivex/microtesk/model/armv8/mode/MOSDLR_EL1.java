/*
 * Provides an addressing mode with no operands for the OSDLR_EL1 register, with a fixed encoding.
 * The shared TempVars are the only state. init fills them with five constants, and syntax, image
 * and action call init before anything else. image turns the stored fields into the encoding
 * string, syntax returns the register's textual name, and access hands back its location in the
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

public final class MOSDLR_EL1 extends IsaPrimitive {
  public final static String NAME = "MOSDLR_EL1"; 

  private final static class Info extends IsaPrimitiveInfoAnd {
    Info() {
      super(
        IsaPrimitiveKind.MODE,
        NAME,
        MOSDLR_EL1.class,
        TypeDefs.DWORD
      );
    }

    @Override
    public IsaPrimitive create(final Map<String, IsaPrimitive> args) {
      // The argument map plays no part in creating this mode, and all instances are alike.
      return new MOSDLR_EL1();
    }
  }

  public final static IsaPrimitiveInfoAnd INFO = new Info();

  @Override
  public void init(TemporaryVariables tempVars) {
    PE pe__ = null;
    TempVars vars__ = (TempVars) tempVars;

    // This encoding uses op0 bit 0, op1 0, CRn 1, CRm 3 and op2 4. CRn is 1 here, while the other
    // OSD-prefixed modes use 0.
    vars__.low_op0.access().store(Data.valueOf(TypeDefs.BIT, 0));
    vars__.sys_op1.access().store(Data.valueOf(Type.CARD(3), 0));
    vars__.sys_crn.access().store(Data.valueOf(Type.CARD(4), 1));
    vars__.sys_crm.access().store(Data.valueOf(Type.CARD(4), 3));
    vars__.sys_op2.access().store(Data.valueOf(Type.CARD(3), 4));
  }

  @Override
  public String syntax(TemporaryVariables tempVars) {
    PE pe__ = null;
    TempVars vars__ = (TempVars) tempVars;

    init(vars__);


      // The returned text omits the M that begins NAME.
      return String.format("OSDLR_EL1");

  }
  @Override
  public String image(TemporaryVariables tempVars) {
    PE pe__ = null;
    TempVars vars__ = (TempVars) tempVars;

    // init has to run first, because another primitive may have changed the shared fields that
    // image is about to load.
    init(vars__);


            // Builds the image as op0, op1, CRn, CRm and op2 side by side, with each value
            // left-padded with spaces up to widths 1, 3, 4, 4 and 3.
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

    // Returns the OSDLR_EL1 location of the processing element after annotate is applied with the
    // current temporary variables.
    return annotate(pe__.OSDLR_EL1.access(), vars__);
  }
}
