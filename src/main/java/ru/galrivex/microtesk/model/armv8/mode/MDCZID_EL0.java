/*
 * Represents DCZID_EL0 as an operand of kind MODE with no arguments and value type TypeDefs.DWORD.
 * Info only builds argument-free instances. init writes five constant fields into the shared
 * TempVars: 1, 3, 0, 0 and 7. syntax, image and action each call init first, so every instance
 * leaves the same field values behind. access returns the processing element's single DCZID_EL0
 * register without any index.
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

public final class MDCZID_EL0 extends IsaPrimitive
{
  public static final String NAME = "MDCZID_EL0";

  /**
   * It declares no arguments, so create ignores the map it is given and returns a fresh instance
   * every time.
   */
  private final static class Info extends IsaPrimitiveInfoAnd
  {
    Info()
    {
      super(IsaPrimitiveKind.MODE, "MDCZID_EL0", MDCZID_EL0.class, TypeDefs.DWORD
      );
    }

    public IsaPrimitive create(Map< String, IsaPrimitive> args)
    {

      return new MDCZID_EL0();
    }
  }

  public final static IsaPrimitiveInfoAnd INFO = new Info();

  public MDCZID_EL0()
  {
    super();
  }

  /**
   * Every field is a constant here, so init is idempotent and gives the same temporaries however
   * often syntax, image or action call it.
   */
  public void init(TemporaryVariables tempVars_)
  {
    @SuppressWarnings("unused")
    final PE pe__ = null;
    @SuppressWarnings("unused")
    final TempVars vars__ = (TempVars)tempVars_;
    vars__.low_op0.access().store(Data.valueOf(TypeDefs.BIT,1));
    vars__.sys_op1.access().store(Data.valueOf(Type.CARD(3),3));
    vars__.sys_crn.access().store(Data.valueOf(Type.CARD(4),0));
    vars__.sys_crm.access().store(Data.valueOf(Type.CARD(4),0));
    vars__.sys_op2.access().store(Data.valueOf(Type.CARD(3),7));
  }

    public String syntax(TemporaryVariables tempVars_)
    {
      @SuppressWarnings("unused")
      final PE pe__ = null;
      @SuppressWarnings("unused")
      final TempVars vars__ = (TempVars)tempVars_;
      init(vars__)
      ;
      // The format string has no conversions, so the result is always the literal name. The
      // earlier init call is kept only for its effect on the temporaries.
      return String.format("DCZID_EL0"
      );
    }

    public String image(TemporaryVariables tempVars_)
    {
      @SuppressWarnings("unused")
      final PE pe__ = null;
      @SuppressWarnings("unused")
      final TempVars vars__ = (TempVars)tempVars_;
      init(vars__);
      // All five slots read from the temporaries, including sys_crm, because this operand has no
      // argument to read directly. Because of that, the init call just above is required for the
      // output to show this register's fields. Each slot pads on the left to its minimum width.
      return String.format("%1s%3s%4s%4s%3s" ,
      
      vars__.low_op0.access().load().toString(),
      vars__.sys_op1.access().load().toString(),
      vars__.sys_crn.access().load().toString(),
      
      vars__.sys_crm.access().load().toString(),
      vars__.sys_op2.access().load().toString());
    }

  /**
   * Executing the operand has no effect on the processing element. It only writes the fields, and
   * pe__ is cast and not used.
   */
  public void action(ProcessingElement procElem_,TemporaryVariables tempVars_)
  {
    final PE pe__ = (PE)procElem_;
    @SuppressWarnings("unused")
    final TempVars vars__ = (TempVars)tempVars_;
      init(vars__)
      ;
  }

  public void decode(
                      @SuppressWarnings("unused") TemporaryVariables tempVars_)
  {
      @SuppressWarnings("unused")
      final PE pe__ = null;
      @SuppressWarnings("unused")
      final TempVars vars__ = (TempVars)tempVars_
      ;
  }

  public Location access(ProcessingElement procElem_, TemporaryVariables tempVars_)
  {
    final PE pe__ = (PE)procElem_;
    final TempVars vars__ = (TempVars)tempVars_;
      // There is no index: the location is the processing element's DCZID_EL0 register itself,
      // wrapped by annotate with the temporaries.
      return annotate(pe__.DCZID_EL0                  .access(), vars__);
  }

}
