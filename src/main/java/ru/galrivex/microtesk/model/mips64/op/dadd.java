/*
 * Adds two 64-bit signed registers and raises an exception instead of writing the result when the
 * sum does not fit. Each operand is sign-extended to 65 bits by putting a copy of its bit 63 above
 * it. The sum goes into temp65, and bits 64 and 63 of that sum are compared. On a mismatch, C0_EPC
 * receives the value of CIA and "IntegerOverflow" is raised. Otherwise the low 64 bits go to rd.
 * Info and its root shortcut build the operation from rd, rs and rt, and syntax and image render
 * text and a 32-bit encoding.
 */
package ru.galrivex.microtesk.model.mips64.op;

import java.util.Map;

import ru.galrivex.microtesk.model.Execution;
import ru.galrivex.microtesk.model.IsaPrimitive;
import ru.galrivex.microtesk.model.IsaPrimitiveInfoAnd;
import ru.galrivex.microtesk.model.IsaPrimitiveKind;
import ru.galrivex.microtesk.model.ProcessingElement;
import ru.galrivex.microtesk.model.TemporaryVariables;
import ru.galrivex.microtesk.model.memory.Location;
import ru.galrivex.microtesk.model.mips64.PE;
import ru.galrivex.microtesk.model.mips64.TempVars;
import ru.galrivex.microtesk.model.mips64.mode.R;

public final class dadd extends IsaPrimitive
{
  private static final class Info extends IsaPrimitiveInfoAnd
  { 
    Info()
    {
      super(IsaPrimitiveKind.OP, "dadd", dadd.class, null);
      addArgument("rd", R.INFO);
      addArgument("rs", R.INFO);
      addArgument("rt", R.INFO);
      // Registers the instruction-wrapping descriptor at "#root" with the same rd, rs and rt
      // arguments.
      addShortcut(new Info_instruction(), new String[]{"#root"});
    }
    
    public IsaPrimitive create(final Map<String, IsaPrimitive> args)
    {
      final R rd = (R) getArgument("rd", args);
      final R rs = (R) getArgument("rs", args);
      final R rt = (R) getArgument("rt", args);
      return new dadd(rd, rs, rt);
    }
  }

  private static final class Info_instruction extends IsaPrimitiveInfoAnd
  { 
    Info_instruction()
    {
      super(IsaPrimitiveKind.OP, "dadd", instruction.class, null);
      addArgument("rd", R.INFO);
      addArgument("rs", R.INFO);
      addArgument("rt", R.INFO);
    }
    
    public IsaPrimitive create(final Map<String, IsaPrimitive> args)
    {
      final R rd = (R) getArgument("rd", args);
      final R rs = (R) getArgument("rs", args);
      final R rt = (R) getArgument("rt", args);
      return new instruction(new dadd(rd, rs, rt));
    }
  }

  public static final IsaPrimitiveInfoAnd INFO = new Info();
  public final R rd;
  public final R rs;
  public final R rt;

  public dadd(final R rd, final R rs, final R rt)
  {
    assert R.INFO.isSupported(rd);
    assert R.INFO.isSupported(rs);
    assert R.INFO.isSupported(rt);
    this.rd = rd;
    this.rs = rs;
    this.rt = rt;
  }

  @Override
  public void init(final TemporaryVariables tempVars)
  {
    final TempVars vars__ = (TempVars) tempVars;
  }

  @Override
  public String syntax(final TemporaryVariables tempVars)
  {
    final TempVars vars__ = (TempVars) tempVars;
    init(vars__);
    return String.format("dadd %s, %s, %s", rd.syntax(vars__), rs.syntax(vars__), rt.syntax(vars__));
  }

  @Override
  public String image(final TemporaryVariables tempVars)
  {
    final TempVars vars__ = (TempVars) tempVars;
    init(vars__);
    // The layout is a 6-bit zero prefix, then rs, rt and rd, then an 11-bit suffix: 6+15+11 = 32
    // bits when each image has 5 characters.
    return String.format("000000%5s%5s%5s00000101100", rs.image(vars__), rt.image(vars__), rd.image(vars__));
  }

  public void action(final ProcessingElement procElem, final TemporaryVariables tempVars)
  {
    final PE pe__ = (PE) procElem;
    final TempVars vars__ = (TempVars) tempVars;
    init(vars__);
    // Without the extra top bit, a 64-bit sum would wrap silently. For example, 0x7FFFFFFFFFFFFFFF
    // plus 1 extends to 0_7FFF...F plus 0_0000...1, which gives 0_8000...0.
    vars__.temp65.access().store(Location.concat(rs.access(pe__, vars__).bitField(63, 63), rs.access(pe__, vars__).bitField(63, 0)).load().add(Location.concat(rt.access(pe__, vars__).bitField(63, 63), rt.access(pe__, vars__).bitField(63, 0)).load()));
    // Equal bits mean the sum fits in 64 bits. For example, -1 plus -1 gives bits 64 and 63 both
    // 1, so no overflow occurs, and rd receives -2. In the example above, bit 64 is 0 and bit 63
    // is 1, so an overflow is raised.
    if (!vars__.temp65.access().bitField(64, 64).load().equals(vars__.temp65.access().bitField(63, 63).load()))
    {
      // C0_EPC is set before the exception is raised, so the handler sees the address from CIA; rd
      // is not written on this path.
      pe__.C0_EPC.access().store(pe__.CIA.access().load());
      Execution.exception("IntegerOverflow");
    }
    else
    {
      // The duplicated sign bit 64 is dropped, and rd receives the 64-bit two's-complement sum.
      rd.access(pe__, vars__).store(vars__.temp65.access().bitField(63, 0).load());
    }
  }
}
