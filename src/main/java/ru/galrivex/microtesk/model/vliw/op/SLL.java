/*
 * Models SLL: Info declares the register operands rd and rt and an INDEX immediate sa, and create
 * builds the operation from a map keyed by those names. The instance renders text, the encoding
 * and the effect. syntax prints sa as a decimal number, while image inserts the immediate's string
 * form after the rt and rd fields, between fixed bit strings.
 */
package ru.galrivex.microtesk.model.vliw.op;

import java.util.Map;

import ru.galrivex.microtesk.model.Immediate;
import ru.galrivex.microtesk.model.IsaPrimitive;
import ru.galrivex.microtesk.model.IsaPrimitiveInfoAnd;
import ru.galrivex.microtesk.model.IsaPrimitiveKind;
import ru.galrivex.microtesk.model.ProcessingElement;
import ru.galrivex.microtesk.model.TemporaryVariables;
import ru.galrivex.microtesk.model.vliw.PE;
import ru.galrivex.microtesk.model.vliw.TempVars;
import ru.galrivex.microtesk.model.vliw.TypeDefs;
import ru.galrivex.microtesk.model.vliw.mode.R;

/**
 * Shift left logical by the constant sa.
 */
public final class SLL extends IsaPrimitive
{
  private final static class Info extends IsaPrimitiveInfoAnd
  {
    Info()
    {
      super(IsaPrimitiveKind.OP, "SLL", SLL.class, null);
      addArgument("rd", R.INFO);
      addArgument("rt", R.INFO);
      addArgument("sa", TypeDefs.INDEX);
    }

    @Override
    public IsaPrimitive create(Map<String, IsaPrimitive> args)
    {
      final R rd = getArgument("rd", args);
      final R rt = getArgument("rt", args);
      final Immediate sa = getArgument("sa", args);
      return new SLL(rd, rt, sa);
    }
  }
  public final static IsaPrimitiveInfoAnd INFO = new Info();

  public final R rd;
  public final R rt;
  public final Immediate sa;

  /**
   * The operand order rd, rt, sa matches both Info and the assembly text.
   */
  public SLL(final R rd, final R rt, final Immediate sa)
  {
    this.rd = rd;
    this.rt = rt;
    this.sa = sa;

    addArgument("rd", rd);
    addArgument("rt", rt);
    addArgument("sa", sa);
  }

  @Override
  public String syntax(TemporaryVariables tempVars)
  {
    final PE pe = null;
    final TempVars vars = (TempVars)tempVars;
    return String.format("SLL %s, %s, %d", rd.text(vars), rt.text(vars), sa.access().load().bigIntegerValue());
  }

  @Override
  public String image(TemporaryVariables tempVars)
  {
    final PE pe = null;
    final TempVars vars = (TempVars)tempVars;
    // Unlike the register fields, sa is taken directly from the loaded immediate and needs no
    // temporary variables.
    return String.format("00000000000%s%s%s000000", rt.image(vars), rd.image(vars), sa.access().load().toString());
  }

  @Override
  public void action(ProcessingElement procElem, TemporaryVariables tempVars)
  {
    final PE pe = (PE)procElem;
    final TempVars vars = (TempVars)tempVars;
    // rt is read before rd is written, so rd may equal rt; rt=1 with sa=3 stores 8.
    rd.access(pe, vars).store(rt.access(pe, vars).load().shiftLeft(sa.access().load()));
  }
}
