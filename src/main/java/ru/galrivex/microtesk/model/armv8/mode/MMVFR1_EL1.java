/*
 * Describes one ARMv8 system register as an operand-less addressing mode that holds fixed encoding
 * fields. init writes five constants into the shared TempVars. syntax, image and action each run
 * init first. syntax then returns the fixed assembler name, and image joins the stored fields into
 * an encoding string. access returns the register's location in the processing element.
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

public final class MMVFR1_EL1 extends IsaPrimitive {
  public final static String NAME = "MMVFR1_EL1"; 

  private final static class Info extends IsaPrimitiveInfoAnd {
    Info() {
      super(
        IsaPrimitiveKind.MODE,
        NAME,
        MMVFR1_EL1.class,
        TypeDefs.DWORD
      );
    }

    /**
     * The args map is ignored because the mode has no parameters, so each call returns a new
     * instance that behaves the same as every other.
     */
    @Override
    public IsaPrimitive create(final Map<String, IsaPrimitive> args) {
      return new MMVFR1_EL1();
    }
  }

  public final static IsaPrimitiveInfoAnd INFO = new Info();

  @Override
  public void init(TemporaryVariables tempVars) {
    PE pe__ = null;
    TempVars vars__ = (TempVars) tempVars;

    // The fields are stored as op0 bit, op1, CRn, CRm and op2, here 1, 0, 0, 3 and 1. The CARD
    // widths 3, 4, 4 and 3 match the widths in image's format string.
    vars__.low_op0.access().store(Data.valueOf(TypeDefs.BIT, 1));
    vars__.sys_op1.access().store(Data.valueOf(Type.CARD(3), 0));
    vars__.sys_crn.access().store(Data.valueOf(Type.CARD(4), 0));
    vars__.sys_crm.access().store(Data.valueOf(Type.CARD(4), 3));
    vars__.sys_op2.access().store(Data.valueOf(Type.CARD(3), 1));
  }

  @Override
  public String syntax(TemporaryVariables tempVars) {
    PE pe__ = null;
    TempVars vars__ = (TempVars) tempVars;

    init(vars__);


      // The printed name is NAME without its leading M.
      return String.format("MVFR1_EL1");

  }
  @Override
  public String image(TemporaryVariables tempVars) {
    PE pe__ = null;
    TempVars vars__ = (TempVars) tempVars;

    // TempVars is shared state, so reloading it here stops image from reading fields that another
    // primitive left behind.
    init(vars__);


            // Joins op0, op1, CRn, CRm and op2 using minimum widths 1, 3, 4, 4 and 3.
            // String.format pads any shorter text with spaces on the left.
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

    // Running the mode only reloads the encoding fields and leaves register state in the
    // processing element unchanged.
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

    // Returns the MVFR1_EL1 storage of the processing element, passed through annotate together
    // with the temporary variables.
    return annotate(pe__.MVFR1_EL1.access(), vars__);
  }
}
