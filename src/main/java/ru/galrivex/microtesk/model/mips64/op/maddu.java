/*
 * Models maddu, the unsigned counterpart of madd. The low 32 bits of rs and rt are multiplied as
 * unsigned words, and the product is added to the 64-bit value joined from the low halves of HI
 * and LO. The sum is then split back into HI and LO. Construction, text and encoding follow the
 * same pattern as madd, with one fixed tail bit telling the two apart.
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
 * op maddu.
 */
public final class maddu extends IsaPrimitive
{
  private static final class Info extends IsaPrimitiveInfoAnd
  {
    Info() { super(IsaPrimitiveKind.OP, "maddu", maddu.class, null); addArgument("rs", R.INFO); addArgument("rt", R.INFO); addShortcut(new Info_instruction(), new String[] {"#root"}); }

    
    public IsaPrimitive create(Map<String, IsaPrimitive> args)
    {
      final R rs = getArgument("rs", args);
      final R rt = getArgument("rt", args);
      return new maddu(rs, rt);
    }
  }

  private static final class Info_instruction extends IsaPrimitiveInfoAnd
  {
    Info_instruction() { super(IsaPrimitiveKind.OP, "maddu", instruction.class, null); addArgument("rs", R.INFO); addArgument("rt", R.INFO); }

    
    public IsaPrimitive create(Map<String, IsaPrimitive> args)
    {
      final R rs = getArgument("rs", args);
      final R rt = getArgument("rt", args);
      return new instruction(new maddu(rs, rt));
    }
  }

  public static final IsaPrimitiveInfoAnd INFO = new Info();

  public final R rs;
  public final R rt;

  public maddu(R rs, R rt)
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
    return String.format("maddu %s, %s",rs.syntax(vars),rt.syntax(vars));
  }

  @Override
  public String image(final TemporaryVariables tempVars)
  {
    final TempVars vars = (TempVars) tempVars;
    init(vars);
    // The final 1 in the fixed tail is the only encoding difference from madd.
    return String.format("011100%5s%5s0000000000000001",rs.image(vars),rt.image(vars));
  }

  public void action(final ProcessingElement procElem, final TemporaryVariables tempVars)
  {
    final PE pe = (PE) procElem;
    final TempVars vars = (TempVars) tempVars;
    init(vars);
    // The operand check is the same as madd's and still uses sign extension: bits 63..32 must copy
    // bit 31 even though the multiply treats the words as unsigned.
    if(!(Data.signExtend(TypeDefs.WORD, rs.access(pe, vars).bitField(31,31).load()).equals(rs.access(pe, vars).bitField(63,32).load())) || !(Data.signExtend(TypeDefs.WORD, rt.access(pe, vars).bitField(31,31).load()).equals(rt.access(pe, vars).bitField(63,32).load())))
    {
      Execution.unpredicted();
    }
    // Only bits 31..0 of each register are passed to the unsigned multiply.
    new mul_unsigned_words(new Immediate(rs.access(pe, vars).bitField(31,0)), new Immediate(rt.access(pe, vars).bitField(31,0))).execute(pe, vars);
    // Unlike madd, there is no cast to LONG: the joined HI and LO value and temp64 are added as
    // loaded. For example, an HI low half of 0, an LO low half of 0xFFFFFFFF and a product of 1
    // give 0x1_00000000.
    vars.temp64.access().store(Location.concat(pe.HI.access().bitField(31,0), pe.LO.access().bitField(31,0)).load().add(vars.temp64.access().load()));
    // Splitting that example gives HI 1 and LO 0. A half with bit 31 set is sign-extended, so an
    // LO half of 0x80000000 becomes 0xFFFFFFFF_80000000.
    pe.HI.access().store(Data.signExtend(TypeDefs.DWORD, vars.temp64.access().bitField(63,32).load()));
    pe.LO.access().store(Data.signExtend(TypeDefs.DWORD, vars.temp64.access().bitField(31,0).load()));
  }
}
