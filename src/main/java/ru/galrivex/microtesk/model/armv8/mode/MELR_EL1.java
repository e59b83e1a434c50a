/*
 * Represents ELR_EL1 as an argument-free MODE operand with value type TypeDefs.DWORD. Info
 * constructs instances without arguments. init stores the constant fields 1, 0, 4, 0 and 1 in the
 * shared TempVars. syntax, image and action each start with init, so the temporaries reflect this
 * operand after any of them. access yields the processing element's ELR_EL1 register directly.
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

public final class MELR_EL1 extends IsaPrimitive
{
  public static final String NAME = "MELR_EL1";

  /**
   * No argument is declared for this operand, so create takes nothing from its map and just
   * returns a new instance.
   */
  private final static class Info extends IsaPrimitiveInfoAnd
  {
    Info()
    {
      super(IsaPrimitiveKind.MODE, "MELR_EL1", MELR_EL1.class, TypeDefs.DWORD
      );
    }

    public IsaPrimitive create(Map< String, IsaPrimitive> args)
    {

      return new MELR_EL1();
    }
  }

  public final static IsaPrimitiveInfoAnd INFO = new Info();

  public MELR_EL1()
  {
    super();
  }

  /**
   * These values differ from those of MELR_EL12 only in sys_op1, which is 0 here and 5 there.
   * image output tells the two apart by that field.
   */
  public void init(TemporaryVariables tempVars_)
  {
    @SuppressWarnings("unused")
    final PE pe__ = null;
    @SuppressWarnings("unused")
    final TempVars vars__ = (TempVars)tempVars_;
    vars__.low_op0.access().store(Data.valueOf(TypeDefs.BIT,1));
    vars__.sys_op1.access().store(Data.valueOf(Type.CARD(3),0));
    vars__.sys_crn.access().store(Data.valueOf(Type.CARD(4),4));
    vars__.sys_crm.access().store(Data.valueOf(Type.CARD(4),0));
    vars__.sys_op2.access().store(Data.valueOf(Type.CARD(3),1));
  }

    public String syntax(TemporaryVariables tempVars_)
    {
      @SuppressWarnings("unused")
      final PE pe__ = null;
      @SuppressWarnings("unused")
      final TempVars vars__ = (TempVars)tempVars_;
      init(vars__)
      ;
      // The result is the fixed name and does not change with any state. The preceding init only
      // affects the temporaries.
      return String.format("ELR_EL1"
      );
    }

    public String image(TemporaryVariables tempVars_)
    {
      @SuppressWarnings("unused")
      final PE pe__ = null;
      @SuppressWarnings("unused")
      final TempVars vars__ = (TempVars)tempVars_;
      init(vars__);
      // image relies on init having just filled all five temporaries, sys_crm included, because
      // there is no argument to read directly. Each value is right-aligned into its minimum width,
      // and values longer than the width are not truncated.
      return String.format("%1s%3s%4s%4s%3s" ,
      
      vars__.low_op0.access().load().toString(),
      vars__.sys_op1.access().load().toString(),
      vars__.sys_crn.access().load().toString(),
      
      vars__.sys_crm.access().load().toString(),
      vars__.sys_op2.access().load().toString());
    }

  /**
   * Running the operand only writes the fields; the processing element is not read or changed.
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
      // The location is the processing element's ELR_EL1 register with no index, passed through
      // annotate with the temporaries.
      return annotate(pe__.ELR_EL1                  .access(), vars__);
  }

}
