/*
 * Describes the lwu operation for the MIPS64 model. The Info factories build an instance from the
 * named arguments rt, offset and base, either bare or wrapped in an instruction. The instance can
 * then render assembly text, render its binary encoding, or execute. Execution does no work of its
 * own and hands the operands to mips64_load.
 */
package ru.galrivex.microtesk.model.mips64.op;

import java.util.Map;

import ru.galrivex.microtesk.model.Immediate;
import ru.galrivex.microtesk.model.IsaPrimitive;
import ru.galrivex.microtesk.model.IsaPrimitiveInfoAnd;
import ru.galrivex.microtesk.model.IsaPrimitiveKind;
import ru.galrivex.microtesk.model.ProcessingElement;
import ru.galrivex.microtesk.model.TemporaryVariables;
import ru.galrivex.microtesk.model.data.Data;
import ru.galrivex.microtesk.model.data.Type;
import ru.galrivex.microtesk.model.mips64.PE;
import ru.galrivex.microtesk.model.mips64.TempVars;
import ru.galrivex.microtesk.model.mips64.TypeDefs;
import ru.galrivex.microtesk.model.mips64.mode.R;

/**
 * op lwu.
 */
public final class lwu extends IsaPrimitive
{
  /**
   * Factory published as INFO; it also registers Info_instruction as a shortcut under the name
   * "#root".
   */
  private static final class Info extends IsaPrimitiveInfoAnd
  {
    Info() { super(IsaPrimitiveKind.OP, "lwu", lwu.class, null); addArgument("rt", R.INFO); addArgument("offset", TypeDefs.SHORT); addArgument("base", R.INFO); addShortcut(new Info_instruction(), new String[] {"#root"}); }

    
    public IsaPrimitive create(Map<String, IsaPrimitive> args)
    {
      // getArgument looks each operand up by the name declared in the constructor, so these
      // strings must match the addArgument names exactly.
      final R rt = getArgument("rt", args);
      final Immediate offset = getArgument("offset", args);
      final R base = getArgument("base", args);
      return new lwu(rt, offset, base);
    }
  }

  /**
   * Takes the same argument list as Info, but create returns the lwu wrapped in an instruction
   * primitive.
   */
  private static final class Info_instruction extends IsaPrimitiveInfoAnd
  {
    Info_instruction() { super(IsaPrimitiveKind.OP, "lwu", instruction.class, null); addArgument("rt", R.INFO); addArgument("offset", TypeDefs.SHORT); addArgument("base", R.INFO); }

    
    public IsaPrimitive create(Map<String, IsaPrimitive> args)
    {
      final R rt = getArgument("rt", args);
      final Immediate offset = getArgument("offset", args);
      final R base = getArgument("base", args);
      return new instruction(new lwu(rt, offset, base));
    }
  }

  public static final IsaPrimitiveInfoAnd INFO = new Info();

  public final R rt;
  public final Immediate offset;
  public final R base;

  /**
   * The asserts check operand kinds only when assertions are enabled; the offset must carry
   * exactly the SHORT type.
   */
  public lwu(R rt, Immediate offset, R base)
  {
    assert R.INFO.isSupported(rt);
    assert TypeDefs.SHORT.equals(offset.getType());
    assert R.INFO.isSupported(base);
    this.rt = rt;
    this.offset = offset;
    this.base = base;
  }

  @Override
  public void init(final TemporaryVariables tempVars)
  {
    // Only casts the temporaries; lwu has nothing to set up, yet syntax, image and action still
    // call it first.
    final TempVars vars = (TempVars) tempVars;
  }

  @Override
  public String syntax(final TemporaryVariables tempVars)
  {
    final TempVars vars = (TempVars) tempVars;
    init(vars);
    // The offset prints in decimal via bigIntegerValue, so an offset of 8 gives text of the form
    // lwu rt, 8(base).
    return String.format("lwu %s, %d(%s)",rt.syntax(vars),offset.access().load().bigIntegerValue(),base.syntax(vars));
  }

  @Override
  public String image(final TemporaryVariables tempVars)
  {
    final TempVars vars = (TempVars) tempVars;
    init(vars);
    // Fields are laid out as opcode 100111, then base, rt and offset; %5s and %16s pad a shorter
    // string with leading spaces, not zeros.
    return String.format("100111%5s%5s%16s",base.image(vars),rt.image(vars),offset.access().load().toString());
  }

  public void action(final ProcessingElement procElem, final TemporaryVariables tempVars)
  {
    final PE pe = (PE) procElem;
    final TempVars vars = (TempVars) tempVars;
    init(vars);
    // Passes the constant immediates 4 (CARD(4)) and 0 (BYTE), together with rt, offset and base,
    // to mips64_load and executes it at once on the same PE and temporaries.
    new mips64_load(new Immediate(Data.valueOf(Type.CARD(4),4)), new Immediate(Data.valueOf(TypeDefs.BYTE,0)), rt, offset, base).execute(pe, vars);
  }
}
