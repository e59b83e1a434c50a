/*
 * Models madd, which multiplies the low 32 bits of rs and rt as signed words. It adds the product
 * to the 64-bit value joined from the low halves of HI and LO, then writes the sum back split
 * across HI and LO. The Info factories build it from the named registers rs and rt, bare or
 * wrapped in an instruction. syntax and image render its text and encoding.
 */
package ru.galrivex.microtesk.model.mips64.op;

import java.util.Map;

import ru.galrivex.microtesk.model.Execution;
import ru.galrivex.microtesk.model.Immediate;
import ru.galrivex.microtesk.model.IsaPrimitive;
import ru.galrivex.microtesk.model.IsaPrimitiveInfoAnd;
import ru.galrivex.microtesk.model.IsaPrimitiveKind;
import ru.galrivex.microtesk.model.ProcessingElement;
import ru.galrivex.microtesk.model.TemporaryVariables;
import ru.galrivex.microtesk.model.data.Data;
import ru.galrivex.microtesk.model.memory.Location;
import ru.galrivex.microtesk.model.mips64.PE;
import ru.galrivex.microtesk.model.mips64.TempVars;
import ru.galrivex.microtesk.model.mips64.TypeDefs;
import ru.galrivex.microtesk.model.mips64.mode.R;

/**
 * op madd.
 */
public final class madd extends IsaPrimitive
{
  private static final class Info extends IsaPrimitiveInfoAnd
  {
    Info() { super(IsaPrimitiveKind.OP, "madd", madd.class, null); addArgument("rs", R.INFO); addArgument("rt", R.INFO); addShortcut(new Info_instruction(), new String[] {"#root"}); }

    
    public IsaPrimitive create(Map<String, IsaPrimitive> args)
    {
      final R rs = getArgument("rs", args);
      final R rt = getArgument("rt", args);
      return new madd(rs, rt);
    }
  }

  private static final class Info_instruction extends IsaPrimitiveInfoAnd
  {
    Info_instruction() { super(IsaPrimitiveKind.OP, "madd", instruction.class, null); addArgument("rs", R.INFO); addArgument("rt", R.INFO); }

    
    public IsaPrimitive create(Map<String, IsaPrimitive> args)
    {
      final R rs = getArgument("rs", args);
      final R rt = getArgument("rt", args);
      return new instruction(new madd(rs, rt));
    }
  }

  public static final IsaPrimitiveInfoAnd INFO = new Info();

  public final R rs;
  public final R rt;

  /**
   * The asserts only check that both operands are R registers, and only when assertions are
   * enabled.
   */
  public madd(R rs, R rt)
  {
    assert R.INFO.isSupported(rs);
    assert R.INFO.isSupported(rt);
    this.rs = rs;
    this.rt = rt;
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
    return String.format("madd %s, %s",rs.syntax(vars),rt.syntax(vars));
  }

  @Override
  public String image(final TemporaryVariables tempVars)
  {
    final TempVars vars = (TempVars) tempVars;
    init(vars);
    // Opcode 011100, then rs and rt, then a fixed 16-bit tail of zeros; maddu uses the same layout
    // with a final 1.
    return String.format("011100%5s%5s0000000000000000",rs.image(vars),rt.image(vars));
  }

  public void action(final ProcessingElement procElem, final TemporaryVariables tempVars)
  {
    final PE pe = (PE) procElem;
    final TempVars vars = (TempVars) tempVars;
    init(vars);
    // Each operand must hold a sign-extended 32-bit value, with bits 63..32 all equal to bit 31.
    // For example, 0x00000000_80000000 fails because bit 31 is 1 but the upper half is 0. A
    // failing operand triggers Execution.unpredicted().
    if(!(Data.signExtend(TypeDefs.WORD, rs.access(pe, vars).bitField(31,31).load()).equals(rs.access(pe, vars).bitField(63,32).load())) || !(Data.signExtend(TypeDefs.WORD, rt.access(pe, vars).bitField(31,31).load()).equals(rt.access(pe, vars).bitField(63,32).load())))
    {
      Execution.unpredicted();
    }
    // Only bits 31..0 of each register feed the multiply, wrapped as immediates.
    new mul_signed_words(new Immediate(rs.access(pe, vars).bitField(31,0)), new Immediate(rt.access(pe, vars).bitField(31,0))).execute(pe, vars);
    // Reads temp64 after the multiply has run, then casts both it and the joined HI and LO halves
    // to LONG before adding, so the sum is formed on signed 64-bit values.
    vars.temp64.access().store(Data.cast(TypeDefs.LONG, Location.concat(pe.HI.access().bitField(31,0), pe.LO.access().bitField(31,0)).load()).add(Data.cast(TypeDefs.LONG, vars.temp64.access().load())));
    // Each half of the sum is sign-extended to 64 bits. For example, a sum of 0x00000000_80000000
    // leaves LO as 0xFFFFFFFF_80000000 and HI as 0.
    pe.HI.access().store(Data.signExtend(TypeDefs.DWORD, vars.temp64.access().bitField(63,32).load()));
    pe.LO.access().store(Data.signExtend(TypeDefs.DWORD, vars.temp64.access().bitField(31,0).load()));
  }
}
