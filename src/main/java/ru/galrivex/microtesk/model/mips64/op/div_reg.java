/*
 * Models a three-register signed division that writes a sign-extended 32-bit quotient to rd and
 * computes no remainder. Info and its instruction shortcut take the same "rd", "rs" and "rt"
 * arguments and build the op either bare or wrapped. action checks both sources and copies their
 * low words into temp1 and temp2 as INT. It then divides into temp and widens temp into rd.
 */
package ru.galrivex.microtesk.model.mips64.op;

import java.util.Map;

import ru.galrivex.microtesk.model.Execution;
import ru.galrivex.microtesk.model.IsaPrimitive;
import ru.galrivex.microtesk.model.IsaPrimitiveInfoAnd;
import ru.galrivex.microtesk.model.IsaPrimitiveKind;
import ru.galrivex.microtesk.model.ProcessingElement;
import ru.galrivex.microtesk.model.TemporaryVariables;
import ru.galrivex.microtesk.model.data.Data;
import ru.galrivex.microtesk.model.mips64.PE;
import ru.galrivex.microtesk.model.mips64.TempVars;
import ru.galrivex.microtesk.model.mips64.TypeDefs;
import ru.galrivex.microtesk.model.mips64.mode.R;

public final class div_reg extends IsaPrimitive
{
  private static final class Info extends IsaPrimitiveInfoAnd
  {
    Info()
    {
      super(IsaPrimitiveKind.OP, "div_reg", div_reg.class, null);
      addArgument("rd", R.INFO);
      addArgument("rs", R.INFO);
      addArgument("rt", R.INFO);
      
      // The wrapped form built here takes the same three argument names as the bare op.
      addShortcut
      (
        new Info_instruction(),
        "#root"
      );
    }
  
    public IsaPrimitive create(final Map<String, IsaPrimitive> arguments)
    {
      // The names must match those passed to addArgument in the constructor, or the lookup fails
      // to find the operand.
      final R rd = (R)getArgument("rd", arguments);
      final R rs = (R)getArgument("rs", arguments);
      final R rt = (R)getArgument("rt", arguments);
      return new div_reg(rd, rs, rt);
    }
  }

  private static final class Info_instruction extends IsaPrimitiveInfoAnd
  {
    Info_instruction()
    {
      super(IsaPrimitiveKind.OP, "div_reg", instruction.class, null);
      addArgument("rd", R.INFO);
      addArgument("rs", R.INFO);
      addArgument("rt", R.INFO);
    }
    
    public IsaPrimitive create(final Map<String, IsaPrimitive> arguments)
    {
      final R rd = (R)getArgument("rd", arguments);
      final R rs = (R)getArgument("rs", arguments);
      final R rt = (R)getArgument("rt", arguments);
      return new instruction(new div_reg(rd, rs, rt));
    }
  }
  
  public static final IsaPrimitiveInfoAnd INFO = new Info();
  
  public final R rd;
  public final R rs;
  public final R rt;

  public div_reg(final R rd, final R rs, final R rt)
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
    final TempVars vars__ = (TempVars)tempVars;

  }

  
  
  
  @Override 
  public String syntax(final TemporaryVariables tempVars)
  {
    final TempVars vars__ = (TempVars)tempVars;
    init(vars__);

    // syntax lists rd first, while image places rd after rs and rt.
    return String.format
    (
      "div %s, %s, %s",
      rd.syntax(vars__),
      rs.syntax(vars__),
      rt.syntax(vars__)
    );
  }
  
  @Override 
  public String image(final TemporaryVariables tempVars)
  {
    final TempVars vars__ = (TempVars)tempVars;
    init(vars__);

    // The layout is 6 + 3 × 5 + 11 = 32 characters. Each %5s field pads a short image with spaces,
    // so register images must be exactly five characters for the width to hold.
    return String.format
    (
      "000000%5s%5s%5s00010011010",
      rs.image(vars__),
      rt.image(vars__),
      rd.image(vars__)
    );
  }
  
  public void action(final ProcessingElement procElem, final TemporaryVariables tempVars)
  {
    final PE pe__ = (PE)procElem;
    final TempVars vars__ = (TempVars)tempVars;
    init(vars__);
    

    // Each source must be sign-extended from bit 31 into bits 63..32. For example
    // 0xFFFFFFFF_00000001 fails, because bit 31 is 0 but the upper half is all ones. This
    // condition has no zero test on rt.
    if ((!((Data.signExtend (TypeDefs.WORD,  ((rs.access (pe__, vars__).bitField (31, 31).load ()))))). equals (rs.access (pe__, vars__).bitField (63, 32).load ())) ||(!((Data.signExtend (TypeDefs.WORD,  ((rt.access (pe__, vars__).bitField (31, 31).load ()))))). equals (rt.access (pe__, vars__).bitField (63, 32).load ()))) {
 // The quotient is sign-extended into all 64 bits of rd. Low words 7 and 2 give rd = 3, and a
 // quotient word of 0xFFFFFFFD becomes 0xFFFFFFFF_FFFFFFFD. If the divide throws
 // ArithmeticException, the method returns before rd is written.
 Execution.unpredicted (); } else {};  {vars__.temp1.access ().store (Data.cast (TypeDefs.INT, (rs.access (pe__, vars__).bitField (31, 0).load ())));}  {vars__.temp2.access ().store (Data.cast (TypeDefs.INT, (rt.access (pe__, vars__).bitField (31, 0).load ())));}  try {vars__.temp.access ().store (vars__.temp1.access ().load (). divide (vars__.temp2.access ().load ()));} catch (final ArithmeticException e) {Execution.unpredicted (); return;}  {rd.access (pe__, vars__).store (Data.signExtend (TypeDefs.DWORD, vars__.temp.access ().load ()));};;

  }
}
