/*
 * Models a system register as an addressing mode with no arguments and a constant encoding. Each
 * time syntax, image or action runs, init first stores the same five field values into the shared
 * temporary variables. image then formats those values into an encoding string, syntax returns the
 * fixed register name, and access exposes the register's location in the processing element.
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

public final class MMVFR2_EL1 extends IsaPrimitive {
  public final static String NAME = "MMVFR2_EL1"; 

  private final static class Info extends IsaPrimitiveInfoAnd {
    Info() {
      super(
        IsaPrimitiveKind.MODE,
        NAME,
        MMVFR2_EL1.class,
        TypeDefs.DWORD
      );
    }

    /**
     * Nothing is read from args. Every created object is interchangeable, so the INFO instance can
     * build as many as callers need.
     */
    @Override
    public IsaPrimitive create(final Map<String, IsaPrimitive> args) {
      return new MMVFR2_EL1();
    }
  }

  public final static IsaPrimitiveInfoAnd INFO = new Info();

  @Override
  public void init(TemporaryVariables tempVars) {
    PE pe__ = null;
    TempVars vars__ = (TempVars) tempVars;

    // The stored values are op0 bit 1, op1 0, CRn 0, CRm 3 and op2 2. They differ from MMVFR1_EL1
    // only in op2, which is 1 there.
    vars__.low_op0.access().store(Data.valueOf(TypeDefs.BIT, 1));
    vars__.sys_op1.access().store(Data.valueOf(Type.CARD(3), 0));
    vars__.sys_crn.access().store(Data.valueOf(Type.CARD(4), 0));
    vars__.sys_crm.access().store(Data.valueOf(Type.CARD(4), 3));
    vars__.sys_op2.access().store(Data.valueOf(Type.CARD(3), 2));
  }

  @Override
  public String syntax(TemporaryVariables tempVars) {
    PE pe__ = null;
    TempVars vars__ = (TempVars) tempVars;

    init(vars__);


      // The assembler text has no leading M, unlike NAME.
      return String.format("MVFR2_EL1");

  }
  @Override
  public String image(TemporaryVariables tempVars) {
    PE pe__ = null;
    TempVars vars__ = (TempVars) tempVars;

    // Other primitives write the same temporary variables, so init must run before the load calls
    // below read them.
    init(vars__);


            // Concatenates the five fields in encoding order, padding each on the left to widths
            // 1, 3, 4, 4 and 3 if its text is shorter.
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

    // Execution consists only of restoring the encoding fields. No register of the processing
    // element is written.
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

    // Reads and writes through this mode reach the processing element's MVFR2_EL1 location, which
    // annotate receives along with the temporary variables.
    return annotate(pe__.MVFR2_EL1.access(), vars__);
  }
}
