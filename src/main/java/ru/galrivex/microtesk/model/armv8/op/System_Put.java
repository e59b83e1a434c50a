/*
 * Describes a system-register write: the same five encoded selector fields as System_Get plus a
 * DWORD value named val. The nested Info registers each name with its type, and create rebuilds an
 * instance by looking each name up in a map. The constructor keeps every value both as a public
 * field and as a named argument, so lookups by name and direct field reads see the same Immediate.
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
import ru.galrivex.microtesk.model.armv8.TypeDefs;
import ru.galrivex.microtesk.model.data.Type;
import ru.galrivex.microtesk.translator.nml.ir.primitive.Primitive;

public final class System_Put extends IsaPrimitive
{
  private static final class Info extends IsaPrimitiveInfoAnd
  {
    Info()
    {
      // These registered names are the keys that create and the constructor's addArgument calls
      // must share. val is the only argument beyond the five selector fields and the only one
      // typed DWORD rather than a fixed-width CARD.
      super(IsaPrimitiveKind.OP, "System_Put", System_Put.class, null);
      addArgument("sop0", Type.CARD(2));
      addArgument("sop1", Type.CARD(3));
      addArgument("scrn", Type.CARD(4));
      addArgument("scrm", Type.CARD(4));
      addArgument("sop2", Type.CARD(3));
      addArgument("val", TypeDefs.DWORD);
    }

    @Override
    public IsaPrimitive create(Map<String, IsaPrimitive> args)
    {
      final Immediate sop0 = (Immediate) this.getArgument("sop0", args);
      final Immediate sop1 = (Immediate) this.getArgument("sop1", args);
      final Immediate scrn = (Immediate) this.getArgument("scrn", args);
      final Immediate scrm = (Immediate) this.getArgument("scrm", args);
      final Immediate sop2 = (Immediate) this.getArgument("sop2", args);
      final Immediate val = (Immediate) this.getArgument("val", args);
      return new System_Put(sop0, sop1, scrn, scrm, sop2, val);
    }
  }

  public final static IsaPrimitiveInfoAnd INFO = new Info();

  public final Immediate sop0;
  public final Immediate sop1;
  public final Immediate scrn;
  public final Immediate scrm;
  public final Immediate sop2;
  public final Immediate val;

  /**
   * val comes last, after the same sop0, sop1, scrn, scrm, sop2 sequence that System_Get uses, so
   * code that builds both can share the selector ordering and append val.
   */
  public System_Put(Immediate sop0, Immediate sop1, Immediate scrn, Immediate scrm, Immediate sop2, Immediate val)
  {
    this.modifier = Primitive.Modifier.INTERNAL;
    this.sop0 = sop0;
    this.sop1 = sop1;
    this.scrn = scrn;
    this.scrm = scrm;
    this.sop2 = sop2;
    this.val = val;
    this.addArgument("sop0", sop0);
    this.addArgument("sop1", sop1);
    this.addArgument("scrn", scrn);
    this.addArgument("scrm", scrm);
    this.addArgument("sop2", sop2);
    this.addArgument("val", val);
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
