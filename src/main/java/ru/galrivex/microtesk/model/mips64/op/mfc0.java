/*
 * Models mfc0, which copies the value of a C0_R register operand into the general register rt. The
 * factories build it from the named operands rt and rd, bare or wrapped in an instruction; syntax
 * prints both operands and image encodes them.
 */
package ru.galrivex.microtesk.model.mips64.op;

import java.util.Map;

import ru.galrivex.microtesk.model.IsaPrimitive;
import ru.galrivex.microtesk.model.IsaPrimitiveInfoAnd;
import ru.galrivex.microtesk.model.IsaPrimitiveKind;
import ru.galrivex.microtesk.model.ProcessingElement;
import ru.galrivex.microtesk.model.TemporaryVariables;
import ru.galrivex.microtesk.model.mips64.PE;
import ru.galrivex.microtesk.model.mips64.TempVars;
import ru.galrivex.microtesk.model.mips64.mode.C0_R;
import ru.galrivex.microtesk.model.mips64.mode.R;

/**
 * op mfc0.
 */
public final class mfc0 extends IsaPrimitive
{
  private static final class Info extends IsaPrimitiveInfoAnd
  {
    Info() { super(IsaPrimitiveKind.OP, "mfc0", mfc0.class, null); addArgument("rt", R.INFO); addArgument("rd", C0_R.INFO); addShortcut(new Info_instruction(), new String[] {"#root"}); }

    
    public IsaPrimitive create(Map<String, IsaPrimitive> args)
    {
      final R rt = getArgument("rt", args);
      final C0_R rd = getArgument("rd", args);
      return new mfc0(rt, rd);
    }
  }

  private static final class Info_instruction extends IsaPrimitiveInfoAnd
  {
    Info_instruction() { super(IsaPrimitiveKind.OP, "mfc0", instruction.class, null); addArgument("rt", R.INFO); addArgument("rd", C0_R.INFO); }

    
    public IsaPrimitive create(Map<String, IsaPrimitive> args)
    {
      final R rt = getArgument("rt", args);
      final C0_R rd = getArgument("rd", args);
      return new instruction(new mfc0(rt, rd));
    }
  }

  public static final IsaPrimitiveInfoAnd INFO = new Info();

  public final R rt;
  /**
   * rd exposes two sub-fields, r and s, which image reads directly.
   */
  public final C0_R rd;

  public mfc0(R rt, C0_R rd)
  {
    assert R.INFO.isSupported(rt);
    assert C0_R.INFO.isSupported(rd);
    this.rt = rt;
    this.rd = rd;
  }

  @Override
  public void init(final TemporaryVariables tempVars)
  {
    final TempVars vars = (TempVars) tempVars;
  }

  @Override
  public String syntax(final TemporaryVariables tempVars)
  {
    final TempVars vars = (TempVars) tempVars;
    init(vars);
    return String.format("mfc0 %s, %s",rt.syntax(vars),rd.syntax(vars));
  }

  @Override
  public String image(final TemporaryVariables tempVars)
  {
    final TempVars vars = (TempVars) tempVars;
    init(vars);
    // The encoding takes rd apart instead of calling rd.image. It is laid out as an 11-bit fixed
    // prefix, rt, rd.r in a 5-wide field, eight zero bits, then rd.s in a 3-wide field. Shorter
    // strings are padded with leading spaces.
    return String.format("01000000000%5s%5s00000000%3s",rt.image(vars),rd.r.access().load().toString(),rd.s.access().load().toString());
  }

  public void action(final ProcessingElement procElem, final TemporaryVariables tempVars)
  {
    final PE pe = (PE) procElem;
    final TempVars vars = (TempVars) tempVars;
    init(vars);
    // The whole value loaded from rd is stored into rt, with no width change or sign extension
    // done in this method.
    rt.access(pe, vars).store(rd.access(pe, vars).load());
  }
}
