/*
 * Describes a system-register read by its five encoded selector fields. The nested Info registers
 * each name with its width: sop0 2 bits, sop1 and sop2 3 bits, scrn and scrm 4 bits. Info's create
 * rebuilds an instance from a name-keyed map, and the constructor stores the same values as public
 * fields and as named arguments.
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
import ru.galrivex.microtesk.model.data.Type;
import ru.galrivex.microtesk.translator.nml.ir.primitive.Primitive;

public final class System_Get extends IsaPrimitive
{
  private static final class Info extends IsaPrimitiveInfoAnd
  {
    Info()
    {
      super(IsaPrimitiveKind.OP, "System_Get", System_Get.class, null);
      addArgument("sop0", Type.CARD(2));
      addArgument("sop1", Type.CARD(3));
      addArgument("scrn", Type.CARD(4));
      addArgument("scrm", Type.CARD(4));
      addArgument("sop2", Type.CARD(3));
    }

    /**
     * Each argument is fetched by its registered name and cast to Immediate, so a map entry of
     * another class fails with ClassCastException here.
     */
    @Override
    public IsaPrimitive create(Map<String, IsaPrimitive> args)
    {
      final Immediate sop0 = (Immediate) this.getArgument("sop0", args);
      final Immediate sop1 = (Immediate) this.getArgument("sop1", args);
      final Immediate scrn = (Immediate) this.getArgument("scrn", args);
      final Immediate scrm = (Immediate) this.getArgument("scrm", args);
      final Immediate sop2 = (Immediate) this.getArgument("sop2", args);
      return new System_Get(sop0, sop1, scrn, scrm, sop2);
    }
  }

  public final static IsaPrimitiveInfoAnd INFO = new Info();

  public final Immediate sop0;
  public final Immediate sop1;
  public final Immediate scrn;
  public final Immediate scrm;
  public final Immediate sop2;

  /**
   * The positional order is sop0, sop1, scrn, scrm, sop2. This differs from the sop0, sop2, sop1
   * order of SystemRegisterTrap, so values passed between the two must be matched by name, not by
   * position.
   */
  public System_Get(Immediate sop0, Immediate sop1, Immediate scrn, Immediate scrm, Immediate sop2)
  {
    this.modifier = Primitive.Modifier.INTERNAL;
    this.sop0 = sop0;
    this.sop1 = sop1;
    this.scrn = scrn;
    this.scrm = scrm;
    this.sop2 = sop2;
    this.addArgument("sop0", sop0);
    this.addArgument("sop1", sop1);
    this.addArgument("scrn", scrn);
    this.addArgument("scrm", scrm);
    this.addArgument("sop2", sop2);
  }

  @Override
  public void action(ProcessingElement procElem, TemporaryVariables tempVars)
  {
    // Processing Element
    final PE pe = (PE) procElem;
    // Temporary Variables
    final TempVars vars = (TempVars) tempVars;

  }

  @Override
  public void init(TemporaryVariables tempVars)
  {
    final PE pe = null;
    final TempVars vars = (TempVars) tempVars;
  }
public void decode(TemporaryVariables tempVars)
{
  final PE pe = null;
  final TempVars vars = (TempVars) tempVars;
}

}
