/*
 * Models the pseudo op la. INFO takes a REG named rt and an LA_ADDR named addr, and its create
 * builds la from them. Unlike jal, jr and the other ops beside it, no "#root" shortcut is
 * registered, so INFO yields only a bare la. action copies addr's value into rt, while image emits
 * only addr's image.
 */
package ru.galrivex.microtesk.model.minimips.op;

import java.util.Map;

import ru.galrivex.microtesk.model.IsaPrimitive;
import ru.galrivex.microtesk.model.IsaPrimitiveInfoAnd;
import ru.galrivex.microtesk.model.IsaPrimitiveKind;
import ru.galrivex.microtesk.model.ProcessingElement;
import ru.galrivex.microtesk.model.TemporaryVariables;
import ru.galrivex.microtesk.model.minimips.PE;
import ru.galrivex.microtesk.model.minimips.TempVars;
import ru.galrivex.microtesk.model.minimips.mode.LA_ADDR;
import ru.galrivex.microtesk.model.minimips.mode.REG;
import ru.galrivex.microtesk.translator.nml.ir.primitive.Primitive;

/**
 * Load address, a pseudo instruction: rt receives the full 32-bit address.
 */
public final class la extends IsaPrimitive
{
  private static final class Info extends IsaPrimitiveInfoAnd
  {
    Info()
    {
      super(IsaPrimitiveKind.OP, "la", la.class, null);
      addArgument("rt", REG.INFO);
      addArgument("addr", LA_ADDR.INFO);
    }

    public IsaPrimitive create(Map<String, IsaPrimitive> arguments)
    {
      final REG rt = (REG)getArgument("rt", arguments);
      // The casts require rt to be a REG and addr to be an LA_ADDR, and any other type throws a
      // ClassCastException.
      final LA_ADDR addr = (LA_ADDR)getArgument("addr", arguments);
      return new la(rt, addr);
    }
  }

  public static final IsaPrimitiveInfoAnd INFO = new Info();

  public final REG rt;
  public final LA_ADDR addr;

  public la(REG rt, LA_ADDR addr)
  {
    super();

    // PSEUDO here, rather than the NORMAL the neighbouring ops set, marks la as a pseudo op.
    this.modifier = Primitive.Modifier.PSEUDO;
    this.rt = rt;
    this.addr = addr;

    addArgument("rt", rt);
    addArgument("addr", addr);
  }

  public String syntax(TemporaryVariables temporaryVariables)
  {
    final PE pe = null;
    final TempVars vars = (TempVars) temporaryVariables;
    return String.format("la %s, %s", this.rt.text(vars), this.addr.text(vars));
  }

  @Override
  public String image(TemporaryVariables temporaryVariables)
  {
    final PE pe = null;
    final TempVars vars = (TempVars) temporaryVariables;
    // No bits of la's own appear: the entire encoding comes from addr's image, and rt contributes
    // nothing to it.
    return String.format("%s", this.addr.image(vars));
  }

  public void action(ProcessingElement processingElement, TemporaryVariables temporaryVariables)
  {
    final PE pe = (PE) processingElement;
    final TempVars vars = (TempVars) temporaryVariables;
    // The value stored is whatever addr loads, with no extension or shift applied here.
    this.rt.access(pe, vars).store(this.addr.access(pe, vars).load());
  }
}
